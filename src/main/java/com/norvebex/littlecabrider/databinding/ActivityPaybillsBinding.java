/*
 * Gives typed access to the views of the activity_paybills layout: two RecyclerViews, a
 * ShimmerFrameLayout, three CardViews, a RelativeLayout, a toolbar and a TextView. inflate builds
 * the layout and hands its root to bind. bind looks up nine required views in field order and
 * either returns a fully populated instance or throws, naming the first missing id. The toolbar is
 * kept as a MyToolbarBinding built from its included root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPaybillsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView llShimmerCard1;

  @NonNull
  public final CardView llShimmerCard2;

  @NonNull
  public final CardView llShimmerCard3;

  @NonNull
  public final RecyclerView reclNearbyPaybills;

  @NonNull
  public final RecyclerView reclPaybills;

  @NonNull
  public final RelativeLayout rlShimmerBanner;

  /**
   * Typed as the library's ShimmerFrameLayout, so the view under shimmer_view_container must be
   * that class. The field name is the camel-case form of that id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtNearbyMerchants;

  private ActivityPaybillsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView llShimmerCard1, @NonNull CardView llShimmerCard2,
      @NonNull CardView llShimmerCard3, @NonNull RecyclerView reclNearbyPaybills,
      @NonNull RecyclerView reclPaybills, @NonNull RelativeLayout rlShimmerBanner,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull MyToolbarBinding toolbarPayments,
      @NonNull TextView txtNearbyMerchants) {
    this.rootView = rootView;
    this.llShimmerCard1 = llShimmerCard1;
    this.llShimmerCard2 = llShimmerCard2;
    this.llShimmerCard3 = llShimmerCard3;
    this.reclNearbyPaybills = reclNearbyPaybills;
    this.reclPaybills = reclPaybills;
    this.rlShimmerBanner = rlShimmerBanner;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarPayments = toolbarPayments;
    this.txtNearbyMerchants = txtNearbyMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaybillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaybillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; attachToParent is handled by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_paybills, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaybillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If several views are missing, the exception names the one checked first, for example
    // llShimmerCard1 ahead of txtNearbyMerchants.
    missingId: {
      id = R.id.llShimmerCard1;
      CardView llShimmerCard1 = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerCard1 == null) {
        break missingId;
      }

      id = R.id.llShimmerCard2;
      CardView llShimmerCard2 = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerCard2 == null) {
        break missingId;
      }

      id = R.id.llShimmerCard3;
      CardView llShimmerCard3 = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerCard3 == null) {
        break missingId;
      }

      id = R.id.reclNearbyPaybills;
      RecyclerView reclNearbyPaybills = ViewBindings.findChildViewById(rootView, id);
      if (reclNearbyPaybills == null) {
        break missingId;
      }

      id = R.id.reclPaybills;
      RecyclerView reclPaybills = ViewBindings.findChildViewById(rootView, id);
      if (reclPaybills == null) {
        break missingId;
      }

      id = R.id.rlShimmerBanner;
      RelativeLayout rlShimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlShimmerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The cast to ShimmerFrameLayout happens on assignment. A different view class under this id
      // therefore fails with a ClassCastException before the null check runs.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbar_payments = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_payments == null) {
        break missingId;
      }
      // Only the included root's id is checked here. MyToolbarBinding.bind runs on that root once
      // it is known to exist.
      MyToolbarBinding toolbarPayments = MyToolbarBinding.bind(toolbar_payments);

      id = R.id.txtNearbyMerchants;
      TextView txtNearbyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyMerchants == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every field passed here is non-null.
      return new ActivityPaybillsBinding((LinearLayout) rootView, llShimmerCard1, llShimmerCard2,
          llShimmerCard3, reclNearbyPaybills, reclPaybills, rlShimmerBanner, shimmerViewContainer,
          toolbarPayments, txtNearbyMerchants);
    }
    // getResourceName turns the numeric id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
