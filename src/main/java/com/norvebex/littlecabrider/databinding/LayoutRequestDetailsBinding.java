/*
 * Provides typed references to the LinearLayout root of the layout_request_details layout and to
 * its eight required descendants: a Button, two ImageViews, two layouts and three Txt views.
 * Instances come only from bind, which is reached either directly or through inflate after the
 * layout is inflated. bind refuses to build an instance unless every descendant is found and has
 * the declared class.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateCorporateRide;

  @NonNull
  public final ImageView imageViewNavigateLeft;

  @NonNull
  public final ImageView imageViewNavigateRight;

  @NonNull
  public final Txt labelPayBy;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final Txt textViewCorporateName;

  @NonNull
  public final Txt textViewRideType;

  /**
   * This constructor is private, so every instance comes from bind with all eight lookups
   * satisfied. The constructor assigns its arguments without checking them.
   */
  private LayoutRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateCorporateRide, @NonNull ImageView imageViewNavigateLeft,
      @NonNull ImageView imageViewNavigateRight, @NonNull Txt labelPayBy,
      @NonNull LinearLayout layoutOne, @NonNull RelativeLayout layoutTwo,
      @NonNull Txt textViewCorporateName, @NonNull Txt textViewRideType) {
    this.rootView = rootView;
    this.buttonCreateCorporateRide = buttonCreateCorporateRide;
    this.imageViewNavigateLeft = imageViewNavigateLeft;
    this.imageViewNavigateRight = imageViewNavigateRight;
    this.labelPayBy = labelPayBy;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textViewCorporateName = textViewCorporateName;
    this.textViewRideType = textViewRideType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching. The root is therefore returned
    // detached, and its layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent. Attaching
    // then happens by hand. A null parent with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. After a break it names the first view that was not found, and
    // only that path reaches the statements following this block.
    missingId: {
      id = R.id.buttonCreateCorporateRide;
      // The found view is cast to Button on assignment. Another class under this id throws a
      // ClassCastException instead of the missing-view exception.
      Button buttonCreateCorporateRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCorporateRide == null) {
        break missingId;
      }

      id = R.id.imageViewNavigateLeft;
      ImageView imageViewNavigateLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigateLeft == null) {
        break missingId;
      }

      id = R.id.imageViewNavigateRight;
      ImageView imageViewNavigateRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigateRight == null) {
        break missingId;
      }

      id = R.id.labelPayBy;
      Txt labelPayBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPayBy == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      // layoutTwo must be a RelativeLayout while layoutOne must be a LinearLayout. Changing either
      // container's class in the layout requires changing its field type to match.
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.textViewCorporateName;
      Txt textViewCorporateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorporateName == null) {
        break missingId;
      }

      id = R.id.textViewRideType;
      Txt textViewRideType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideType == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A non-LinearLayout root
      // throws a ClassCastException even when every child exists.
      return new LayoutRequestDetailsBinding((LinearLayout) rootView, buttonCreateCorporateRide,
          imageViewNavigateLeft, imageViewNavigateRight, labelPayBy, layoutOne, layoutTwo,
          textViewCorporateName, textViewRideType);
    }
    // Example: if labelPayBy is absent but the first three views exist, id equals R.id.labelPayBy.
    // The exception reads "Missing required view with ID: " followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
