/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding fourteen required child
 * views: four ImageViews, a CircleImageView, a RatingBar and eight TextViews. Both inflate
 * overloads pass the inflated root to bind, which looks the views up one at a time in a fixed
 * order and stops at the first missing one, reporting its resource name in a NullPointerException.
 * Only bind calls the private constructor, so every field of a built instance holds a found view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  /**
   * Typed as CircleImageView from the hdodenhof library, so a view of another type under this ID
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView imgHistoryDriverImage;

  @NonNull
  public final RatingBar rbHistoryLogistics;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView txtHistoryAmount;

  @NonNull
  public final TextView txtHistoryDate;

  @NonNull
  public final TextView txtHistoryDriverName;

  @NonNull
  public final TextView txtHistoryDriverNumber;

  @NonNull
  public final TextView txtHistoryDropOff;

  @NonNull
  public final TextView txtHistoryPickUp;

  @NonNull
  public final TextView txtHistoryVehicleType;

  /**
   * Takes the root and all fourteen views in the order bind finds them; it is private, so
   * instances come only from bind.
   */
  private HistoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull CircleImageView imgHistoryDriverImage,
      @NonNull RatingBar rbHistoryLogistics, @NonNull TextView textView19,
      @NonNull TextView txtHistoryAmount, @NonNull TextView txtHistoryDate,
      @NonNull TextView txtHistoryDriverName, @NonNull TextView txtHistoryDriverNumber,
      @NonNull TextView txtHistoryDropOff, @NonNull TextView txtHistoryPickUp,
      @NonNull TextView txtHistoryVehicleType) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imgHistoryDriverImage = imgHistoryDriverImage;
    this.rbHistoryLogistics = rbHistoryLogistics;
    this.textView19 = textView19;
    this.txtHistoryAmount = txtHistoryAmount;
    this.txtHistoryDate = txtHistoryDate;
    this.txtHistoryDriverName = txtHistoryDriverName;
    this.txtHistoryDriverNumber = txtHistoryDriverNumber;
    this.txtHistoryDropOff = txtHistoryDropOff;
    this.txtHistoryPickUp = txtHistoryPickUp;
    this.txtHistoryVehicleType = txtHistoryVehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without a container's layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; it is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value, the ID being searched when a
    // lookup fails, survives the break.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: if imageView13 is found but
      // imageView14 is not, the break fires at imageView14 and the twelve views after it are never
      // searched.
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imgHistoryDriverImage;
      // findChildViewById is generic, so the expected type comes from this variable and the cast
      // happens on assignment.
      CircleImageView imgHistoryDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryDriverImage == null) {
        break missingId;
      }

      id = R.id.rbHistoryLogistics;
      RatingBar rbHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryLogistics == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.txtHistoryAmount;
      TextView txtHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryAmount == null) {
        break missingId;
      }

      id = R.id.txtHistoryDate;
      TextView txtHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDate == null) {
        break missingId;
      }

      id = R.id.txtHistoryDriverName;
      TextView txtHistoryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDriverName == null) {
        break missingId;
      }

      id = R.id.txtHistoryDriverNumber;
      TextView txtHistoryDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDriverNumber == null) {
        break missingId;
      }

      id = R.id.txtHistoryDropOff;
      TextView txtHistoryDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDropOff == null) {
        break missingId;
      }

      id = R.id.txtHistoryPickUp;
      TextView txtHistoryPickUp = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryPickUp == null) {
        break missingId;
      }

      id = R.id.txtHistoryVehicleType;
      TextView txtHistoryVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryVehicleType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fourteen lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new HistoryLayoutBinding((ConstraintLayout) rootView, imageView13, imageView14,
          imageView15, imageView16, imgHistoryDriverImage, rbHistoryLogistics, textView19,
          txtHistoryAmount, txtHistoryDate, txtHistoryDriverName, txtHistoryDriverNumber,
          txtHistoryDropOff, txtHistoryPickUp, txtHistoryVehicleType);
    }
    // getResourceName turns the failed ID into package:type/entry form, such as
    // com.norvebex.littlecabrider:id/txtHistoryDate, and throws Resources.NotFoundException
    // instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
