/*
 * Holds typed references to the views of the activity_pa2 layout so callers need no per-view
 * lookups. The inflate methods create the view tree from that layout and pass it to bind. bind
 * looks up each required child by id, stops at the first one absent, and throws an exception
 * naming it; otherwise it builds the binding. The root is a RelativeLayout that also serves as the
 * container field. Every field is final and set once in the private constructor, so a binding only
 * comes from bind.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPa2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the root
   * RelativeLayout itself.
   */
  @NonNull
  public final RelativeLayout container;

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

  @NonNull
  public final TxtSemiBold message;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final Txt textViewProfileName;

  @NonNull
  public final Txt textViewProfileNumber;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private so that instances only come from bind, after every child view has been found non-null.
   */
  private ActivityPa2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CircleImageView imageViewProfile,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutNavHeader,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llEarn,
      @NonNull LinearLayout llNotifications, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llSubmit, @NonNull TxtSemiBold message,
      @NonNull BottomNavigationView navigation, @NonNull Txt textViewProfileName,
      @NonNull Txt textViewProfileNumber, @NonNull TextView txtSubmit) {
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

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPa2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below, so parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pa2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPa2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in field order and the first absent one wins: if imgBack and message are both
      // missing, the exception names imgBack only.
      id = R.id.imageViewProfile;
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
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      return new ActivityPa2Binding((RelativeLayout) rootView, container, imageViewProfile, imgBack,
          layoutNavHeader, llComments, llEarn, llNotifications, llProfile, llSubmit, message,
          navigation, textViewProfileName, textViewProfileNumber, txtSubmit);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the error
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
