/*
 * Wraps the home screen layout so its views can be reached as typed fields. `inflate` loads
 * `R.layout.activity_main_home_screen_new` and passes the result to `bind`. `bind` looks up
 * thirty-one child views by ID and hands them, with the root, to the private constructor, which
 * stores each in a final field. Binding is all-or-nothing: if any ID is not found, no instance is
 * made and a NullPointerException names that view. The root must be a RelativeLayout, because
 * `bind` casts it before building the object.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainHomeScreenNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through `getRoot`; its RelativeLayout type matches the
   * cast in `bind`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout cardShortcuts;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final LinearLayout constraintMain;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView imgFavSuperApp;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llChatBot;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final CardView llShimmerCard1;

  @NonNull
  public final CardView llShimmerCard2;

  @NonNull
  public final CardView llShimmerCard3;

  @NonNull
  public final LottieAnimationView lottieAnimationBanner;

  @NonNull
  public final LottieAnimationView lottieAnimationProfile;

  @NonNull
  public final ProgressBar pbFavorites;

  @NonNull
  public final RecyclerView reclFavourites;

  @NonNull
  public final RecyclerView reclPanels;

  @NonNull
  public final RelativeLayout rlProfileImage;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Typed as plain View, so callers that need a particular view class must cast it themselves.
   */
  @NonNull
  public final View snowfall;

  @NonNull
  public final View snowfallValentines;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtExpandOptions;

  @NonNull
  public final AppCompatTextView txtNotificationCount;

  @NonNull
  public final AppCompatTextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  /**
   * Only `bind` calls this. Several parameters share a type: three CardView, two
   * LottieAnimationView, three RecyclerView/RelativeLayout-style pairs, and many TextViews.
   * Swapping two of them in the call or here would still compile but would bind the wrong view to
   * a field, so the argument order must match the field order.
   */
  private ActivityMainHomeScreenNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ConstraintLayout cardShortcuts,
      @NonNull ConstraintLayout clNotifications, @NonNull LinearLayout constraintMain,
      @NonNull SliderView imageSlider, @NonNull CircleImageView imageViewProfile,
      @NonNull ImageView imgFavSuperApp, @NonNull AppCompatImageView imgNotification,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llChatBot,
      @NonNull ConstraintLayout llHeader, @NonNull CardView llShimmerCard1,
      @NonNull CardView llShimmerCard2, @NonNull CardView llShimmerCard3,
      @NonNull LottieAnimationView lottieAnimationBanner,
      @NonNull LottieAnimationView lottieAnimationProfile, @NonNull ProgressBar pbFavorites,
      @NonNull RecyclerView reclFavourites, @NonNull RecyclerView reclPanels,
      @NonNull RelativeLayout rlProfileImage, @NonNull NestedScrollView scrollMain,
      @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View snowfall, @NonNull View snowfallValentines,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtExpandOptions,
      @NonNull AppCompatTextView txtNotificationCount, @NonNull AppCompatTextView txtPhone,
      @NonNull TextView txtTitle, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.cardShortcuts = cardShortcuts;
    this.clNotifications = clNotifications;
    this.constraintMain = constraintMain;
    this.imageSlider = imageSlider;
    this.imageViewProfile = imageViewProfile;
    this.imgFavSuperApp = imgFavSuperApp;
    this.imgNotification = imgNotification;
    this.linearLayout = linearLayout;
    this.llChatBot = llChatBot;
    this.llHeader = llHeader;
    this.llShimmerCard1 = llShimmerCard1;
    this.llShimmerCard2 = llShimmerCard2;
    this.llShimmerCard3 = llShimmerCard3;
    this.lottieAnimationBanner = lottieAnimationBanner;
    this.lottieAnimationProfile = lottieAnimationProfile;
    this.pbFavorites = pbFavorites;
    this.reclFavourites = reclFavourites;
    this.reclPanels = reclPanels;
    this.rlProfileImage = rlProfileImage;
    this.scrollMain = scrollMain;
    this.shimmerBanner = shimmerBanner;
    this.shimmerViewContainer = shimmerViewContainer;
    this.snowfall = snowfall;
    this.snowfallValentines = snowfallValentines;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtExpandOptions = txtExpandOptions;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; this is the whole inflated tree, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its parent, so
    // the root's layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, so `inflate` returns the layout's own root rather than
    // the parent. `bind` needs that root. The parent is still passed so the root gets layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_main_home_screen_new, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order, and the first one not found ends the search. For example, if
   * every view but `txtTitle` is present, 29 lookups succeed and the 30th fails. `id` then still
   * holds `R.id.txtTitle`, the message names that view, and `txtUserName` is never looked up.
   */
  @NonNull
  public static ActivityMainHomeScreenNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // A break jumps to the first statement after this block. The return at the end of the block is
    // the only way out when every view is found.
    missingId: {
      id = R.id.bannerImage;
      // findChildViewById returns null when no view under the root has the ID. If the view found
      // is of another class, the implicit cast on assignment throws ClassCastException instead.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.cardShortcuts;
      ConstraintLayout cardShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (cardShortcuts == null) {
        break missingId;
      }

      id = R.id.clNotifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      LinearLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imgFavSuperApp;
      ImageView imgFavSuperApp = ViewBindings.findChildViewById(rootView, id);
      if (imgFavSuperApp == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llChatBot;
      LinearLayout llChatBot = ViewBindings.findChildViewById(rootView, id);
      if (llChatBot == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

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

      id = R.id.lottieAnimationBanner;
      LottieAnimationView lottieAnimationBanner = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationBanner == null) {
        break missingId;
      }

      id = R.id.lottieAnimationProfile;
      LottieAnimationView lottieAnimationProfile = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationProfile == null) {
        break missingId;
      }

      id = R.id.pbFavorites;
      ProgressBar pbFavorites = ViewBindings.findChildViewById(rootView, id);
      if (pbFavorites == null) {
        break missingId;
      }

      id = R.id.reclFavourites;
      RecyclerView reclFavourites = ViewBindings.findChildViewById(rootView, id);
      if (reclFavourites == null) {
        break missingId;
      }

      id = R.id.reclPanels;
      RecyclerView reclPanels = ViewBindings.findChildViewById(rootView, id);
      if (reclPanels == null) {
        break missingId;
      }

      id = R.id.rlProfileImage;
      RelativeLayout rlProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileImage == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so searching the layout XML
      // needs `shimmer_banner`, not the field name.
      id = R.id.shimmer_banner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.snowfall;
      // Looked up as plain View, so any view class at this ID passes; only a missing ID fails.
      View snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      id = R.id.snowfallValentines;
      View snowfallValentines = ViewBindings.findChildViewById(rootView, id);
      if (snowfallValentines == null) {
        break missingId;
      }

      // As with the shimmer IDs, the XML uses `swipe_refresh_layout` for the field
      // `swipeRefreshLayout`.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtExpandOptions;
      TextView txtExpandOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandOptions == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      AppCompatTextView txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      AppCompatTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. If the layout root is not a
      // RelativeLayout, this cast throws ClassCastException at this point.
      return new ActivityMainHomeScreenNewBinding((RelativeLayout) rootView, bannerImage,
          cardShortcuts, clNotifications, constraintMain, imageSlider, imageViewProfile,
          imgFavSuperApp, imgNotification, linearLayout, llChatBot, llHeader, llShimmerCard1,
          llShimmerCard2, llShimmerCard3, lottieAnimationBanner, lottieAnimationProfile, pbFavorites,
          reclFavourites, reclPanels, rlProfileImage, scrollMain, shimmerBanner,
          shimmerViewContainer, snowfall, snowfallValentines, swipeRefreshLayout, txtExpandOptions,
          txtNotificationCount, txtPhone, txtTitle, txtUserName);
    }
    // Turns the numeric ID into its resource name, such as
    // "com.norvebex.littlecabrider:id/txtUserName", so the message names the view. This line
    // is reached only through a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
