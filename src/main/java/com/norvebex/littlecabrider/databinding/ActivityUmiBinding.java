/*
 * Binds a screen whose root is a relative layout with a profile header, a back image, several menu
 * rows, a submit row, a message label and a bottom navigation bar. Views of the app's own text
 * classes and a circular image view from a library appear as fields typed to those classes. Both
 * inflate overloads inflate this layout and hand the root to bind. bind resolves the thirteen
 * required children in declaration order and stops at the first one it cannot find. It returns a
 * holder only when every lookup succeeds, and after construction the holder's fields never change.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUmiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, cast once in bind; container and rootView always point to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as the library's circular image view, so the view carrying this id in the layout must be
   * of that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutNavHeader;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llEarn;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Typed as the app's own semi-bold text class, so the layout element with this id must be that
   * class for bind to succeed. The same holds for txtSubmit.
   */
  @NonNull
  public final TxtSemiBold message;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Name and number use the app's own text class, which differs from the semi-bold class used for
   * message and txtSubmit. Changing a view's class in the layout means changing its field type
   * here too.
   */
  @NonNull
  public final Txt textViewProfileName;

  @NonNull
  public final Txt textViewProfileNumber;

  @NonNull
  public final TxtSemiBold txtSubmit;

  private ActivityUmiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CircleImageView imageViewProfile, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutNavHeader, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llEarn, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llSubmit, @NonNull TxtSemiBold message,
      @NonNull BottomNavigationView navigation, @NonNull Txt textViewProfileName,
      @NonNull Txt textViewProfileNumber, @NonNull TxtSemiBold txtSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewProfile = imageViewProfile;
    this.imgBack = imgBack;
    this.layoutNavHeader = layoutNavHeader;
    this.llComments = llComments;
    this.llEarn = llEarn;
    this.llNotifications = llNotifications;
    this.llProfile = llProfile;
    this.llSubmit = llSubmit;
    this.message = message;
    this.navigation = navigation;
    this.textViewProfileName = textViewProfileName;
    this.textViewProfileNumber = textViewProfileNumber;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below does it when asked. This keeps bind
    // working on the root whether or not it has been added, and a null parent with a true flag
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_umi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUmiBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups writes id first, then breaks out of this block if the result is
    // null. For example, with every view present except llEarn, the search stops after
    // imageViewProfile, imgBack, layoutNavHeader and llComments. The exception names llEarn, and
    // the nine later ids are not checked.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any
      // required-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageViewProfile;
      // findChildViewById is generic and the cast happens at this assignment. A view with the
      // right id but the wrong class throws ClassCastException instead of being treated as
      // missing.
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutNavHeader;
      LinearLayout layoutNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavHeader == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llEarn;
      LinearLayout llEarn = ViewBindings.findChildViewById(rootView, id);
      if (llEarn == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.message;
      TxtSemiBold message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.navigation;
      // The bottom bar is found under the root like the other children; the holder gives the
      // caller direct access to it, including for setting up menu item listeners.
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.textViewProfileName;
      Txt textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.textViewProfileNumber;
      Txt textViewProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileNumber == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TxtSemiBold txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The constructor runs only after all thirteen lookups succeed, which is what makes the
      // @NonNull annotations on the fields hold.
      return new ActivityUmiBinding((RelativeLayout) rootView, container, imageViewProfile, imgBack,
          layoutNavHeader, llComments, llEarn, llNotifications, llProfile, llSubmit, message,
          navigation, textViewProfileName, textViewProfileNumber, txtSubmit);
    }
    // Converts the int id left by the failed lookup into its package-qualified resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
