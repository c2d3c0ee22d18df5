/*
 * Maps the layout_preferreddriver_item layout, a LinearLayout root with twelve required
 * descendants, onto public final fields. Seven of the fields have the project type Txt, and one is
 * a CircleImageView from a library. The layout must declare those classes for bind's implicit
 * casts to hold. inflate produces the view tree and delegates to bind. bind checks the ids in the
 * order the fields are declared, throws with the resource name of the first absent one, and
 * otherwise constructs the binding, which is the only way to obtain an instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPreferreddriverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRatingStar;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final Txt labelLastTrip;

  @NonNull
  public final LinearLayout layoutMainInfo;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final LinearLayout llLastServed;

  @NonNull
  public final Txt txtDistanceAway;

  @NonNull
  public final Txt txtDriverEmail;

  @NonNull
  public final Txt txtDriverImage;

  @NonNull
  public final Txt txtDriverNameLogistics;

  @NonNull
  public final Txt txtLastTrip;

  @NonNull
  public final Txt txtRating;

  /**
   * This constructor is private and only stores its arguments. Non-null values are guaranteed only
   * because bind returns before calling it if any lookup fails.
   */
  private LayoutPreferreddriverItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRatingStar, @NonNull CircleImageView imgDriverLogistics,
      @NonNull Txt labelLastTrip, @NonNull LinearLayout layoutMainInfo,
      @NonNull RelativeLayout layoutRating, @NonNull LinearLayout llLastServed,
      @NonNull Txt txtDistanceAway, @NonNull Txt txtDriverEmail, @NonNull Txt txtDriverImage,
      @NonNull Txt txtDriverNameLogistics, @NonNull Txt txtLastTrip, @NonNull Txt txtRating) {
    this.rootView = rootView;
    this.imageRatingStar = imageRatingStar;
    this.imgDriverLogistics = imgDriverLogistics;
    this.labelLastTrip = labelLastTrip;
    this.layoutMainInfo = layoutMainInfo;
    this.layoutRating = layoutRating;
    this.llLastServed = llLastServed;
    this.txtDistanceAway = txtDistanceAway;
    this.txtDriverEmail = txtDriverEmail;
    this.txtDriverImage = txtDriverImage;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtLastTrip = txtLastTrip;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreferreddriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root's layout attributes are not resolved against a
    // container. The three-argument form must be used when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreferreddriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly on the next lines, so
    // bind always gets the item root itself. A true attachToParent with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_preferreddriver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreferreddriverItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view currently being looked up. Breaking out of this labelled
    // block leaves it at the missing view for the error message below.
    missingId: {
      id = R.id.imageRatingStar;
      ImageView imageRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingStar == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      // The result is cast to CircleImageView on assignment. A view of another class under this id
      // throws a ClassCastException rather than reaching the missing-id path.
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.labelLastTrip;
      // This is the first of seven Txt lookups. Each one relies on the same assignment cast, so
      // every one of these ids must refer to a Txt in the layout.
      Txt labelLastTrip = ViewBindings.findChildViewById(rootView, id);
      if (labelLastTrip == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      LinearLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      RelativeLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.llLastServed;
      LinearLayout llLastServed = ViewBindings.findChildViewById(rootView, id);
      if (llLastServed == null) {
        break missingId;
      }

      id = R.id.txtDistanceAway;
      Txt txtDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceAway == null) {
        break missingId;
      }

      id = R.id.txtDriverEmail;
      Txt txtDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverEmail == null) {
        break missingId;
      }

      id = R.id.txtDriverImage;
      Txt txtDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverImage == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      Txt txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtLastTrip;
      Txt txtLastTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTrip == null) {
        break missingId;
      }

      id = R.id.txtRating;
      Txt txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all twelve lookups. A root of
      // another class throws a ClassCastException here even though every child was found.
      return new LayoutPreferreddriverItemBinding((LinearLayout) rootView, imageRatingStar,
          imgDriverLogistics, labelLastTrip, layoutMainInfo, layoutRating, llLastServed,
          txtDistanceAway, txtDriverEmail, txtDriverImage, txtDriverNameLogistics, txtLastTrip,
          txtRating);
    }
    // Example: if layoutRating is missing but the four views before it exist, id equals
    // R.id.layoutRating. The exception text then ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
