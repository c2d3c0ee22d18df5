/*
 * Holds typed references to the views of the layout_ticketdetails layout, whose root is a
 * LinearLayout, so callers reach each widget through a field instead of calling findViewById.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up every
 * required child by ID, wraps the toolbar_payments include in its own MyToolbarBinding, and hands
 * everything to the private constructor. If any child is absent, bind stops at the first miss and
 * throws a NullPointerException naming that ID, so a binding object only exists with every field
 * set.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutTicketdetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final CardView cardMoviePercentageOffer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMovieImageBig;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llEventDetails;

  @NonNull
  public final LinearLayout llEventLocation;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llMovieDetails;

  @NonNull
  public final FragmentContainerView mapLocation;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclScreens;

  @NonNull
  public final RecyclerView reclTickets;

  /**
   * A nested binding rather than a View, so the toolbar's widgets are reached through this object;
   * its root is the included view found under R.id.toolbar_payments.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtBookingRef;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMoviePercentageOffer;

  @NonNull
  public final TextView txtMovieProviderName;

  @NonNull
  public final TextView txtScreenPrice;

  @NonNull
  public final TextView txtSeatsBookedLabel;

  @NonNull
  public final TextView txtShowTime;

  @NonNull
  public final TextView txtSpecialScreenPrice;

  @NonNull
  public final TextView txtTickets;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtVenue;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Media3 PlayerView bound from R.id.video_view; it differs from the videoview field below only
   * by letter case, so check which one you mean.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Platform VideoView bound from R.id.videoview, separate from the PlayerView in videoView.
   */
  @NonNull
  public final VideoView videoview;

  private LayoutTicketdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardConfirm, @NonNull CardView cardMoviePercentageOffer,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMovieImageBig, @NonNull ImageView imgPlay,
      @NonNull LinearLayout llEventDetails, @NonNull LinearLayout llEventLocation,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llMovieDetails, @NonNull FragmentContainerView mapLocation,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclScreens,
      @NonNull RecyclerView reclTickets, @NonNull MyToolbarBinding toolbarPayments,
      @NonNull TextView txtBookingRef, @NonNull TextView txtDescription,
      @NonNull TextView txtMoviePercentageOffer, @NonNull TextView txtMovieProviderName,
      @NonNull TextView txtScreenPrice, @NonNull TextView txtSeatsBookedLabel,
      @NonNull TextView txtShowTime, @NonNull TextView txtSpecialScreenPrice,
      @NonNull TextView txtTickets, @NonNull TextView txtTitle, @NonNull TextView txtTotal,
      @NonNull TextView txtVenue, @NonNull TextView txtViewMore, @NonNull PlayerView videoView,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.cardMoviePercentageOffer = cardMoviePercentageOffer;
    this.imgIcon = imgIcon;
    this.imgMovieImageBig = imgMovieImageBig;
    this.imgPlay = imgPlay;
    this.llEventDetails = llEventDetails;
    this.llEventLocation = llEventLocation;
    this.llFooter = llFooter;
    this.llItem = llItem;
    this.llMovieDetails = llMovieDetails;
    this.mapLocation = mapLocation;
    this.reclCategories = reclCategories;
    this.reclScreens = reclScreens;
    this.reclTickets = reclTickets;
    this.toolbarPayments = toolbarPayments;
    this.txtBookingRef = txtBookingRef;
    this.txtDescription = txtDescription;
    this.txtMoviePercentageOffer = txtMoviePercentageOffer;
    this.txtMovieProviderName = txtMovieProviderName;
    this.txtScreenPrice = txtScreenPrice;
    this.txtSeatsBookedLabel = txtSeatsBookedLabel;
    this.txtShowTime = txtShowTime;
    this.txtSpecialScreenPrice = txtSpecialScreenPrice;
    this.txtTickets = txtTickets;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtVenue = txtVenue;
    this.txtViewMore = txtViewMore;
    this.videoView = videoView;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not resolved against any
   * container; the caller must add getRoot() to a view hierarchy itself, for example through
   * setContentView.
   */
  @NonNull
  public static LayoutTicketdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build matching layout params. Attaching inside inflate would make it return
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.layout_ticketdetails, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, such as a fragment's view. rootView must be
   * this layout's LinearLayout root, otherwise the cast at the end throws ClassCastException.
   * Lookups run in declaration order and the first missing ID decides the error.
   */
  @NonNull
  public static LayoutTicketdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so one throw site below serves every lookup. Example: if txtTotal is absent, the
    // break leaves id equal to R.id.txtTotal, and the views already found are discarded.
    missingId: {
      id = R.id.cardConfirm;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which is the signal each check below tests.
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.cardMoviePercentageOffer;
      CardView cardMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMovieImageBig;
      ImageView imgMovieImageBig = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieImageBig == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.llEventDetails;
      LinearLayout llEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEventDetails == null) {
        break missingId;
      }

      id = R.id.llEventLocation;
      LinearLayout llEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (llEventLocation == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llMovieDetails;
      LinearLayout llMovieDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMovieDetails == null) {
        break missingId;
      }

      id = R.id.mapLocation;
      FragmentContainerView mapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapLocation == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclScreens;
      RecyclerView reclScreens = ViewBindings.findChildViewById(rootView, id);
      if (reclScreens == null) {
        break missingId;
      }

      id = R.id.reclTickets;
      RecyclerView reclTickets = ViewBindings.findChildViewById(rootView, id);
      if (reclTickets == null) {
        break missingId;
      }

      // The view ID is toolbar_payments while the field is toolbarPayments; the match is found as
      // a plain View because it is wrapped in a binding next.
      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates out of this method
      // unchanged.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtBookingRef;
      TextView txtBookingRef = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingRef == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMoviePercentageOffer;
      TextView txtMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtMovieProviderName;
      TextView txtMovieProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieProviderName == null) {
        break missingId;
      }

      id = R.id.txtScreenPrice;
      TextView txtScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenPrice == null) {
        break missingId;
      }

      id = R.id.txtSeatsBookedLabel;
      TextView txtSeatsBookedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatsBookedLabel == null) {
        break missingId;
      }

      id = R.id.txtShowTime;
      TextView txtShowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTime == null) {
        break missingId;
      }

      id = R.id.txtSpecialScreenPrice;
      TextView txtSpecialScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialScreenPrice == null) {
        break missingId;
      }

      id = R.id.txtTickets;
      TextView txtTickets = ViewBindings.findChildViewById(rootView, id);
      if (txtTickets == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtVenue;
      TextView txtVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtVenue == null) {
        break missingId;
      }

      id = R.id.txtViewMore;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      // ID video_view feeds the field videoView, while the next lookup's ID videoview feeds the
      // field videoview.
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The cast of the root happens only after all lookups pass, so a root of the wrong type
      // surfaces here as ClassCastException rather than as a missing-ID error.
      return new LayoutTicketdetailsBinding((LinearLayout) rootView, cardConfirm,
          cardMoviePercentageOffer, imgIcon, imgMovieImageBig, imgPlay, llEventDetails,
          llEventLocation, llFooter, llItem, llMovieDetails, mapLocation, reclCategories,
          reclScreens, reclTickets, binding_toolbarPayments, txtBookingRef, txtDescription,
          txtMoviePercentageOffer, txtMovieProviderName, txtScreenPrice, txtSeatsBookedLabel,
          txtShowTime, txtSpecialScreenPrice, txtTickets, txtTitle, txtTotal, txtVenue, txtViewMore,
          videoView, videoview);
    }
    // Reached only through a break. getResourceName gives the qualified name for the message, e.g.
    // com.norvebex.littlecabrider:id/txtTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout lacking an ID,
    // so code that catches by type must expect NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
