/*
 * Binds the activity_main_home_screen layout, whose root is a RelativeLayout, to typed fields.
 * Either inflate overload builds the tree and passes the root to bind. bind looks up all 25 child
 * views by id in field order and stops at the first one absent, throwing an exception that names
 * its id. The constructor therefore receives only found views, so every public field is non-null
 * for the life of the binding. Unlike the other bindings shown, the root is exposed only through
 * getRoot and not as a separate public field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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

public final class ActivityMainHomeScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as RelativeLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final CardView cardShortcuts;

  /**
   * The field is typed as LinearLayout, so code using it gets LinearLayout methods whatever the
   * name suggests; bind fails with ClassCastException if the view with this id is of an unrelated
   * class.
   */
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
  public final LinearLayout llChatBot;

  @NonNull
  public final LinearLayout llHeader;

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
  public final RecyclerView reclFavourites;

  @NonNull
  public final RecyclerView reclPanels;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Bound as a plain View, so bind accepts any view class under this id, and callers must cast it
   * themselves to use anything beyond View methods.
   */
  @NonNull
  public final View snowfall;

  @NonNull
  public final View snowfallValentines;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtNotificationCount;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtUserName;

  /**
   * Arguments must follow the exact order of the parameter list. Neighbouring parameters of the
   * same type, such as the three CardView shimmer cards or the two RecyclerViews, would compile if
   * swapped but bind the wrong views.
   */
  private ActivityMainHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardLocation, @NonNull CardView cardShortcuts,
      @NonNull LinearLayout constraintMain, @NonNull SliderView imageSlider,
      @NonNull CircleImageView imageViewProfile, @NonNull ImageView imgFavSuperApp,
      @NonNull AppCompatImageView imgNotification, @NonNull LinearLayout llChatBot,
      @NonNull LinearLayout llHeader, @NonNull CardView llShimmerCard1,
      @NonNull CardView llShimmerCard2, @NonNull CardView llShimmerCard3,
      @NonNull LottieAnimationView lottieAnimationBanner,
      @NonNull LottieAnimationView lottieAnimationProfile, @NonNull RecyclerView reclFavourites,
      @NonNull RecyclerView reclPanels, @NonNull NestedScrollView scrollMain,
      @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull View snowfall, @NonNull View snowfallValentines,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView txtNotificationCount, @NonNull TextView txtPhone,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cardLocation = cardLocation;
    this.cardShortcuts = cardShortcuts;
    this.constraintMain = constraintMain;
    this.imageSlider = imageSlider;
    this.imageViewProfile = imageViewProfile;
    this.imgFavSuperApp = imgFavSuperApp;
    this.imgNotification = imgNotification;
    this.llChatBot = llChatBot;
    this.llHeader = llHeader;
    this.llShimmerCard1 = llShimmerCard1;
    this.llShimmerCard2 = llShimmerCard2;
    this.llShimmerCard3 = llShimmerCard3;
    this.lottieAnimationBanner = lottieAnimationBanner;
    this.lottieAnimationProfile = lottieAnimationProfile;
    this.reclFavourites = reclFavourites;
    this.reclPanels = reclPanels;
    this.scrollMain = scrollMain;
    this.shimmerBanner = shimmerBanner;
    this.shimmerViewContainer = shimmerViewContainer;
    this.snowfall = snowfall;
    this.snowfallValentines = snowfallValentines;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPhone = txtPhone;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from the parent when one is given. With the one-argument
    // overload the parent is null and attachToParent is false, so addView is skipped.
    View root = inflater.inflate(R.layout.activity_main_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeScreenBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the first
    // missing view. For example, if llHeader and txtPhone are both absent, the exception names
    // llHeader, because its lookup runs earlier.
    missingId: {
      id = R.id.cardLocation;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.cardShortcuts;
      CardView cardShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (cardShortcuts == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      LinearLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // The lookup result is assigned to a typed local. A view under this id that is not a
      // SliderView raises ClassCastException here instead of taking the missing-id path.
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

      id = R.id.llChatBot;
      LinearLayout llChatBot = ViewBindings.findChildViewById(rootView, id);
      if (llChatBot == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scrollMain;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // The resource id uses an underscore name, shimmer_banner, while the field is shimmerBanner.
      // Renaming the id in the layout means changing this lookup too.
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
      // Stored as a plain View, so this check only confirms that some view has the snowfall id and
      // places no constraint on its class.
      View snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      id = R.id.snowfallValentines;
      View snowfallValentines = ViewBindings.findChildViewById(rootView, id);
      if (snowfallValentines == null) {
        break missingId;
      }

      // swipe_refresh_layout is searched among the root's descendants like the others, so it only
      // needs to be somewhere in the tree; it is not required to be the root.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      AppCompatTextView txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Only reached after all 25 lookups succeed. The root is cast to RelativeLayout here, so a
      // layout with a different root class fails with ClassCastException at this point rather than
      // during the child lookups.
      return new ActivityMainHomeScreenBinding((RelativeLayout) rootView, cardLocation,
          cardShortcuts, constraintMain, imageSlider, imageViewProfile, imgFavSuperApp,
          imgNotification, llChatBot, llHeader, llShimmerCard1, llShimmerCard2, llShimmerCard3,
          lottieAnimationBanner, lottieAnimationProfile, reclFavourites, reclPanels, scrollMain,
          shimmerBanner, shimmerViewContainer, snowfall, snowfallValentines, swipeRefreshLayout,
          txtNotificationCount, txtPhone, txtUserName);
    }
    // This line runs only after a break, and id then holds the failed id. getResourceName converts
    // it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
