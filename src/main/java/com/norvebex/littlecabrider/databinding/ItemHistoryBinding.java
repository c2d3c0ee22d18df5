/*
 * Binds the item_history row layout to typed final fields for its image views, a circular image,
 * nested layouts and text views. The text views use the project's Txt and TxtBold types. Both
 * inflate overloads inflate the row and pass it to bind; bind can also be called directly on an
 * existing row. bind checks all twelve children in declaration order and throws on the first
 * absent one, so a returned instance has every field non-null. Unlike the other item bindings, the
 * nested LinearLayout here is a separate descendant found by id. Only getRoot exposes the root
 * itself.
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
import com.norvebex.littlecabrider.utils.TxtBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDestination;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgStatus;

  /**
   * A descendant of the root, not the root itself; it is found by id like the other children.
   */
  @NonNull
  public final LinearLayout layoutMainInfo;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final Txt txtDistanceAway;

  @NonNull
  public final Txt txtDriverEmail;

  @NonNull
  public final Txt txtDriverImage;

  @NonNull
  public final TxtBold txtDriverNameLogistics;

  @NonNull
  public final Txt txtRating;

  @NonNull
  public final Txt txtStatus;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDestination,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgStar,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutMainInfo,
      @NonNull RelativeLayout rlStatus, @NonNull Txt txtDistanceAway, @NonNull Txt txtDriverEmail,
      @NonNull Txt txtDriverImage, @NonNull TxtBold txtDriverNameLogistics, @NonNull Txt txtRating,
      @NonNull Txt txtStatus) {
    this.rootView = rootView;
    this.imgDestination = imgDestination;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgStar = imgStar;
    this.imgStatus = imgStatus;
    this.layoutMainInfo = layoutMainInfo;
    this.rlStatus = rlStatus;
    this.txtDistanceAway = txtDistanceAway;
    this.txtDriverEmail = txtDriverEmail;
    this.txtDriverImage = txtDriverImage;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtRating = txtRating;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row is neither attached nor given layout params resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching stays manual so that bind receives
    // the row and not the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgDestination;
      ImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      // The declared type must match the view in the layout; a view with this id but of another
      // type fails with ClassCastException at this assignment, not with the missing-view error.
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      // The lookup searches only below the root, so a layout where just the root carried this id
      // would fail here.
      LinearLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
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
      TxtBold txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtRating;
      Txt txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      Txt txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ItemHistoryBinding((LinearLayout) rootView, imgDestination, imgDriverLogistics,
          imgStar, imgStatus, layoutMainInfo, rlStatus, txtDistanceAway, txtDriverEmail,
          txtDriverImage, txtDriverNameLogistics, txtRating, txtStatus);
    }
    // The message gives the full resource name of the first child missing in lookup order, e.g.
    // one ending in id/txtRating when only the rating text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
