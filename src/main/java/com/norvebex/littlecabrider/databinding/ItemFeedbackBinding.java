/*
 * Binds the item_feedback row layout to typed fields: two card views, two images, a rating bar, a
 * nested RecyclerView and two text views. Creation always goes through bind, either directly on an
 * existing view or after one of the inflate overloads produces the row. bind checks the eight
 * looked-up children in declaration order. On the first null it reports that child's resource name
 * in a NullPointerException, so a returned instance always has every field set. llItem is the root
 * cast to LinearLayout, the same object getRoot returns.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewNo;

  @NonNull
  public final CardView cardViewYes;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Same object as the root returned by getRoot, not a nested layout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final RecyclerView reclFeedBackButtons;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewNo,
      @NonNull CardView cardViewYes, @NonNull ImageView imgIcon, @NonNull ImageView imgSelected,
      @NonNull LinearLayout llItem, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull RecyclerView reclFeedBackButtons, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewNo = cardViewNo;
    this.cardViewYes = cardViewYes;
    this.imgIcon = imgIcon;
    this.imgSelected = imgSelected;
    this.llItem = llItem;
    this.ratingBarDoctor = ratingBarDoctor;
    this.reclFeedBackButtons = reclFeedBackButtons;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row rather than the parent.
    // Attaching is then done by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardViewNo;
      CardView cardViewNo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNo == null) {
        break missingId;
      }

      id = R.id.cardViewYes;
      CardView cardViewYes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewYes == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root view fills this field without a lookup. A root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ratingBarDoctor;
      AppCompatRatingBar ratingBarDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.reclFeedBackButtons;
      // Only the RecyclerView itself is bound here; this class holds nothing for the views of its
      // items.
      RecyclerView reclFeedBackButtons = ViewBindings.findChildViewById(rootView, id);
      if (reclFeedBackButtons == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, cardViewNo, cardViewYes, imgIcon,
          imgSelected, llItem, ratingBarDoctor, reclFeedBackButtons, txtDescription, txtTitle);
    }
    // id holds whichever lookup failed first, e.g. if both cards are absent only cardViewNo is
    // named, as a resource name ending in id/cardViewNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
