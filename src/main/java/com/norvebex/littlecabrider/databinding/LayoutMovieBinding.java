/*
 * Binds the views of the layout_movie resource into typed final fields. Its RelativeLayout root
 * holds movie details, price and offer text, two recycler lists, a scroll container, an included
 * toolbar and two video views. inflate builds the tree and passes it to bind. bind looks up thirty
 * children by id in a fixed order, stops at the first one absent, and otherwise hands them all to
 * the private constructor in parameter order. The toolbar is the only child kept as a nested
 * binding rather than a View.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutMovieBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot. It is typed RelativeLayout
   * because bind casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from the view found under
   * its own id. Each field name is its id in camel case, so toolbarPayments and videoView come
   * from toolbar_payments and video_view.
   */
  @NonNull
  public final CardView cardConfirmMovie;

  @NonNull
  public final CardView cardMoviePercentageOffer;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMovieImageBig;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOverview;

  @NonNull
  public final LinearLayout llViewOrderSummary;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclScreens;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a MyToolbarBinding built over the included view with id toolbar_payments, not that View
   * itself, so callers go through the nested binding.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtMoviePercentageOffer;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtScreenPrice;

  @NonNull
  public final TextView txtScreenTitle;

  @NonNull
  public final TextView txtSpecialScreenPrice;

  @NonNull
  public final TextView txtTickets;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewMore;

  /**
   * A media3 PlayerView from id video_view. It sits beside videoview below, a platform VideoView
   * from id videoview, and the two field names differ only in letter case, so the case of the name
   * decides which widget is used.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final VideoView videoview;

  /**
   * Takes the root and all thirty children in field order and only stores them. It is private so
   * that instances come from bind, which has already checked that every reference is non-null.
   */
  private LayoutMovieBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardConfirmMovie,
      @NonNull CardView cardMoviePercentageOffer, @NonNull ImageView imgFullScreen,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMovieImageBig,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOverview,
      @NonNull LinearLayout llViewOrderSummary, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclScreens,
      @NonNull NestedScrollView scrollView, @NonNull MyToolbarBinding toolbarPayments,
      @NonNull TextView txtCast, @NonNull TextView txtDescription, @NonNull TextView txtDirector,
      @NonNull TextView txtDuration, @NonNull TextView txtMoviePercentageOffer,
      @NonNull TextView txtRating, @NonNull TextView txtScreenPrice,
      @NonNull TextView txtScreenTitle, @NonNull TextView txtSpecialScreenPrice,
      @NonNull TextView txtTickets, @NonNull TextView txtTitle, @NonNull TextView txtViewMore,
      @NonNull PlayerView videoView, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.cardConfirmMovie = cardConfirmMovie;
    this.cardMoviePercentageOffer = cardMoviePercentageOffer;
    this.imgFullScreen = imgFullScreen;
    this.imgIcon = imgIcon;
    this.imgMovieImageBig = imgMovieImageBig;
    this.imgPlay = imgPlay;
    this.llBottom = llBottom;
    this.llFooter = llFooter;
    this.llItem = llItem;
    this.llOverview = llOverview;
    this.llViewOrderSummary = llViewOrderSummary;
    this.progressBarLoading = progressBarLoading;
    this.reclCategories = reclCategories;
    this.reclScreens = reclScreens;
    this.scrollView = scrollView;
    this.toolbarPayments = toolbarPayments;
    this.txtCast = txtCast;
    this.txtDescription = txtDescription;
    this.txtDirector = txtDirector;
    this.txtDuration = txtDuration;
    this.txtMoviePercentageOffer = txtMoviePercentageOffer;
    this.txtRating = txtRating;
    this.txtScreenPrice = txtScreenPrice;
    this.txtScreenTitle = txtScreenTitle;
    this.txtSpecialScreenPrice = txtSpecialScreenPrice;
    this.txtTickets = txtTickets;
    this.txtTitle = txtTitle;
    this.txtViewMore = txtViewMore;
    this.videoView = videoView;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: inflating with attach true would return
    // the parent, not the root bind needs. A non-null parent here only supplies layout parameters,
    // and addView below attaches when asked. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for missing views. Each step writes its id into id
    // before the lookup, and a null result breaks out with that id still set, so the code after
    // the block knows which view was absent. Lookups run in the listed order, so when several ids
    // are missing only the first is reported.
    missingId: {
      id = R.id.cardConfirmMovie;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the declared type, so a view with the right id but another class throws
      // ClassCastException here rather than breaking out.
      CardView cardConfirmMovie = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirmMovie == null) {
        break missingId;
      }

      id = R.id.cardMoviePercentageOffer;
      CardView cardMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      ImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.llOverview;
      LinearLayout llOverview = ViewBindings.findChildViewById(rootView, id);
      if (llOverview == null) {
        break missingId;
      }

      id = R.id.llViewOrderSummary;
      LinearLayout llViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderSummary == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // Fetched as a plain View because it is only passed on to MyToolbarBinding.bind, which
      // builds the nested binding stored in toolbarPayments.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. Anything this nested bind throws leaves the
      // method directly and bypasses the missing-id message below.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDirector;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtMoviePercentageOffer;
      TextView txtMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtScreenPrice;
      TextView txtScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenPrice == null) {
        break missingId;
      }

      id = R.id.txtScreenTitle;
      TextView txtScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenTitle == null) {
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

      id = R.id.txtViewMore;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      // Two separate ids feed the two video fields: video_view yields the PlayerView, and
      // videoview, checked next, yields the VideoView. Both must be present for bind to succeed.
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

      // Arguments follow the constructor's parameter order exactly, and the toolbar slot takes the
      // nested binding built above. rootView is cast to RelativeLayout here, so a root of any
      // other class throws ClassCastException even when every child was found.
      return new LayoutMovieBinding((RelativeLayout) rootView, cardConfirmMovie,
          cardMoviePercentageOffer, imgFullScreen, imgIcon, imgMovieImageBig, imgPlay, llBottom,
          llFooter, llItem, llOverview, llViewOrderSummary, progressBarLoading, reclCategories,
          reclScreens, scrollView, binding_toolbarPayments, txtCast, txtDescription, txtDirector,
          txtDuration, txtMoviePercentageOffer, txtRating, txtScreenPrice, txtScreenTitle,
          txtSpecialScreenPrice, txtTickets, txtTitle, txtViewMore, videoView, videoview);
    }
    // Reached only by a break, with id holding the id that failed. getResourceName turns it into
    // package:type/name text; a missing txtRating, for example, is reported by a name ending in
    // id/txtRating.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and the failure surfaces wherever
    // inflate or bind was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
