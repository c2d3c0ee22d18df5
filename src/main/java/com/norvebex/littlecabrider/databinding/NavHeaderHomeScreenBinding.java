/*
 * Binds the nav_header_home_screen layout: a CircleImageView and three Txt views, with the
 * LinearLayout root also exposed as layoutNavHeader. Both inflate methods lead to bind, which
 * checks the children in order and reports the first absent one by resource name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final LinearLayout layoutNavHeader;

  @NonNull
  public final Txt textViewProfileName;

  @NonNull
  public final Txt textViewProfileNumber;

  @NonNull
  public final Txt txtVersion;

  /**
   * Private, and reached only from bind with non-null views, where rootView and layoutNavHeader
   * are the same object.
   */
  private NavHeaderHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageViewProfile, @NonNull LinearLayout layoutNavHeader,
      @NonNull Txt textViewProfileName, @NonNull Txt textViewProfileNumber, @NonNull Txt txtVersion) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.layoutNavHeader = layoutNavHeader;
    this.textViewProfileName = textViewProfileName;
    this.textViewProfileNumber = textViewProfileNumber;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below when asked, so the parent still supplies
    // layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // findChildViewById is generic, so each result is cast to the declared type at assignment. A
    // view with the right id but a different type throws ClassCastException instead of the
    // missing-view message.
    missingId: {
      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      // The root is used for this field with no lookup and without changing id, so a later failure
      // still reports the right id. A root that is not a LinearLayout throws ClassCastException
      // here, inside the block.
      LinearLayout layoutNavHeader = (LinearLayout) rootView;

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

      id = R.id.txtVersion;
      Txt txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new NavHeaderHomeScreenBinding((LinearLayout) rootView, imageViewProfile,
          layoutNavHeader, textViewProfileName, textViewProfileNumber, txtVersion);
    }
    // This line is reached only through a break. id then names the first absent view among
    // imageViewProfile, textViewProfileName, textViewProfileNumber and txtVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
