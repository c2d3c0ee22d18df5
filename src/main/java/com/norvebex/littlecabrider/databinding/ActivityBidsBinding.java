/*
 * Binds the activity_bids layout to typed, final fields, so that code using it gets a card,
 * images, a RecyclerView and several text views without calling findViewById. inflate creates the
 * view tree and always passes its root to bind, and bind can also wrap a tree that was inflated
 * elsewhere. bind fills every field through the private constructor or throws, so a caller never
 * gets a binding with an empty reference. The root ConstraintLayout appears twice, as getRoot and
 * as clBids.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityBidsBinding implements ViewBinding {
  /**
   * The tree root that getRoot returns. It is the same instance as clBids because bind casts the
   * one passed view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  /**
   * Not a child lookup: bind sets this by casting rootView, so it can never be reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout clBids;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgBidsBackLogistics;

  @NonNull
  public final ImageView imgBidsVehicleImageLogistics;

  @NonNull
  public final ImageView imgNoBids;

  @NonNull
  public final ImageView imgViewStops;

  /**
   * bind only locates this list; nothing in this class attaches an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvBidsLogistics;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtBidsCorporateCheck;

  @NonNull
  public final TextView txtBidsDateTimeLogistics;

  @NonNull
  public final TextView txtBidsDropOffLogistics;

  @NonNull
  public final TextView txtBidsPickUpLogistics;

  @NonNull
  public final TextView txtBidsStatusLogistics;

  @NonNull
  public final TextView txtBidsTonnesLogistics;

  @NonNull
  public final TextView txtNoBidsLogistics;

  /**
   * Reachable only from bind, which has verified every reference first, so no argument here can be
   * null.
   */
  private ActivityBidsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout clBids, @NonNull ImageView imageView10,
      @NonNull ImageView imageView6, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imgBidsBackLogistics, @NonNull ImageView imgBidsVehicleImageLogistics,
      @NonNull ImageView imgNoBids, @NonNull ImageView imgViewStops,
      @NonNull RecyclerView rvBidsLogistics, @NonNull TextView textView6,
      @NonNull TextView txtBidsCorporateCheck, @NonNull TextView txtBidsDateTimeLogistics,
      @NonNull TextView txtBidsDropOffLogistics, @NonNull TextView txtBidsPickUpLogistics,
      @NonNull TextView txtBidsStatusLogistics, @NonNull TextView txtBidsTonnesLogistics,
      @NonNull TextView txtNoBidsLogistics) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.clBids = clBids;
    this.imageView10 = imageView10;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgBidsBackLogistics = imgBidsBackLogistics;
    this.imgBidsVehicleImageLogistics = imgBidsVehicleImageLogistics;
    this.imgNoBids = imgNoBids;
    this.imgViewStops = imgViewStops;
    this.rvBidsLogistics = rvBidsLogistics;
    this.textView6 = textView6;
    this.txtBidsCorporateCheck = txtBidsCorporateCheck;
    this.txtBidsDateTimeLogistics = txtBidsDateTimeLogistics;
    this.txtBidsDropOffLogistics = txtBidsDropOffLogistics;
    this.txtBidsPickUpLogistics = txtBidsPickUpLogistics;
    this.txtBidsStatusLogistics = txtBidsStatusLogistics;
    this.txtBidsTonnesLogistics = txtBidsTonnesLogistics;
    this.txtNoBidsLogistics = txtNoBidsLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container supplies layout parameters for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot stays false so the call returns
    // the layout's own root, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_bids, parent, false);
    // Adding the view after inflation keeps the returned root the same whether or not it is
    // attached. A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidsBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // Comes from a cast rather than a search, because ViewBindings.findChildViewById looks only
      // below the root. A root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clBids = (ConstraintLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgBidsBackLogistics;
      ImageView imgBidsBackLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgBidsBackLogistics == null) {
        break missingId;
      }

      id = R.id.imgBidsVehicleImageLogistics;
      ImageView imgBidsVehicleImageLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgBidsVehicleImageLogistics == null) {
        break missingId;
      }

      id = R.id.imgNoBids;
      ImageView imgNoBids = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBids == null) {
        break missingId;
      }

      id = R.id.imgViewStops;
      ImageView imgViewStops = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStops == null) {
        break missingId;
      }

      id = R.id.rvBidsLogistics;
      RecyclerView rvBidsLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvBidsLogistics == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txtBidsCorporateCheck;
      TextView txtBidsCorporateCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsCorporateCheck == null) {
        break missingId;
      }

      id = R.id.txtBidsDateTimeLogistics;
      TextView txtBidsDateTimeLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsDateTimeLogistics == null) {
        break missingId;
      }

      id = R.id.txtBidsDropOffLogistics;
      TextView txtBidsDropOffLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsDropOffLogistics == null) {
        break missingId;
      }

      id = R.id.txtBidsPickUpLogistics;
      TextView txtBidsPickUpLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsPickUpLogistics == null) {
        break missingId;
      }

      id = R.id.txtBidsStatusLogistics;
      TextView txtBidsStatusLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsStatusLogistics == null) {
        break missingId;
      }

      id = R.id.txtBidsTonnesLogistics;
      TextView txtBidsTonnesLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidsTonnesLogistics == null) {
        break missingId;
      }

      id = R.id.txtNoBidsLogistics;
      TextView txtNoBidsLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBidsLogistics == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so getRoot() and clBids return one
      // object.
      return new ActivityBidsBinding((ConstraintLayout) rootView, cardView2, clBids, imageView10,
          imageView6, imageView8, imageView9, imgBidsBackLogistics, imgBidsVehicleImageLogistics,
          imgNoBids, imgViewStops, rvBidsLogistics, textView6, txtBidsCorporateCheck,
          txtBidsDateTimeLogistics, txtBidsDropOffLogistics, txtBidsPickUpLogistics,
          txtBidsStatusLogistics, txtBidsTonnesLogistics, txtNoBidsLogistics);
    }
    // Runs only after a break. It turns the remembered integer ID into its resource name, for
    // example com.norvebex.littlecabrider:id/cardView2, so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
