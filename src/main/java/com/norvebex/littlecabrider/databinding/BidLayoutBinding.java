/*
 * Wraps one inflated bid_layout tree and holds typed references to its ConstraintLayout root and
 * nine child views, so callers need no repeated lookups. Either inflate overload creates the tree
 * and passes it to bind. bind finds each child by ID and stops at the first one that is absent;
 * when all are found, it hands them to the private constructor. bind can also be called directly
 * on a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds every
 * required ID. Every field is final and set once, so an instance does not change after
 * construction.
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

/**
 * A view binding for {@link android.view.View} instances inflated from {@link R.layout
 * bid_layout}.
 */
public final class BidLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgTrackDriverLogistics;

  @NonNull
  public final RatingBar rbRatingLogistics;

  @NonNull
  public final TextView txtAcceptBidLogistics;

  @NonNull
  public final TextView txtBidAmount;

  @NonNull
  public final TextView txtBidAmountLogistics;

  @NonNull
  public final TextView txtDriverNameLogistics;

  @NonNull
  public final TextView txtDriverNumberLogistics;

  /**
   * Typed as plain View, so callers get only View methods on the child with ID R.id.view unless
   * they cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which passes arguments only after finding each
   * of them non-null.
   */
  private BidLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgTrackDriverLogistics,
      @NonNull RatingBar rbRatingLogistics, @NonNull TextView txtAcceptBidLogistics,
      @NonNull TextView txtBidAmount, @NonNull TextView txtBidAmountLogistics,
      @NonNull TextView txtDriverNameLogistics, @NonNull TextView txtDriverNumberLogistics,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgTrackDriverLogistics = imgTrackDriverLogistics;
    this.rbRatingLogistics = rbRatingLogistics;
    this.txtAcceptBidLogistics = txtAcceptBidLogistics;
    this.txtBidAmount = txtBidAmount;
    this.txtBidAmountLogistics = txtBidAmountLogistics;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverNumberLogistics = txtDriverNumberLogistics;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent. The parent is still passed so that the root's layout attributes become
    // layout params that match the parent's type.
    View root = inflater.inflate(R.layout.bid_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value pointing at the inflated root. With
      // attachToParent true, parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when id holds the ID that was missing.
    missingId: {
      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgTrackDriverLogistics;
      ImageView imgTrackDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackDriverLogistics == null) {
        break missingId;
      }

      id = R.id.rbRatingLogistics;
      RatingBar rbRatingLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingLogistics == null) {
        break missingId;
      }

      id = R.id.txtAcceptBidLogistics;
      TextView txtAcceptBidLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptBidLogistics == null) {
        break missingId;
      }

      id = R.id.txtBidAmount;
      TextView txtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBidAmount == null) {
        break missingId;
      }

      id = R.id.txtBidAmountLogistics;
      TextView txtBidAmountLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtBidAmountLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TextView txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverNumberLogistics;
      TextView txtDriverNumberLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNumberLogistics == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new BidLayoutBinding((ConstraintLayout) rootView, imgDriverLogistics,
          imgTrackDriverLogistics, rbRatingLogistics, txtAcceptBidLogistics, txtBidAmount,
          txtBidAmountLogistics, txtDriverNameLogistics, txtDriverNumberLogistics, view);
    }
    // For example, if only txtBidAmount is absent, id here is R.id.txtBidAmount and its full
    // resource name goes into the message; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
