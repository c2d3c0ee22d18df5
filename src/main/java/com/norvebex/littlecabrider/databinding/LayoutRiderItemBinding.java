/*
 * Binds the rider-item layout, exposing an AVLoadingIndicatorView, a CircleImageView, a
 * RelativeLayout and two Txt views. Inflation hands the root to bind, which resolves the five
 * children by id and throws on the first one missing. The fields are final, so each binding stays
 * tied to one inflated tree.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRiderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadinguserImage;

  /**
   * The field is named profileImage, but its layout id is profile_image; bind maps one to the
   * other.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final Txt textViewRiderName;

  @NonNull
  public final Txt textViewRiderNumber;

  /**
   * Called only from bind after all five lookups have succeeded, so none of the fields can be
   * null.
   */
  private LayoutRiderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView loadinguserImage, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout rlDriverImage, @NonNull Txt textViewRiderName,
      @NonNull Txt textViewRiderNumber) {
    this.rootView = rootView;
    this.loadinguserImage = loadinguserImage;
    this.profileImage = profileImage;
    this.rlDriverImage = rlDriverImage;
    this.textViewRiderName = textViewRiderName;
    this.textViewRiderNumber = textViewRiderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root for bind; attaching is done
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_rider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiderItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The id is set before each search, so a break leaves it naming the missing child. For
    // example, a missing rlDriverImage after the first two succeed reports R.id.rlDriverImage.
    missingId: {
      id = R.id.loadinguserImage;
      AVLoadingIndicatorView loadinguserImage = ViewBindings.findChildViewById(rootView, id);
      if (loadinguserImage == null) {
        break missingId;
      }

      // This id uses the underscore form profile_image, so the error message shows that name, not
      // the field name.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.textViewRiderName;
      Txt textViewRiderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiderName == null) {
        break missingId;
      }

      id = R.id.textViewRiderNumber;
      Txt textViewRiderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiderNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of any other type throws ClassCastException
      // here.
      return new LayoutRiderItemBinding((LinearLayout) rootView, loadinguserImage, profileImage,
          rlDriverImage, textViewRiderName, textViewRiderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
