/*
 * Binds the views of the layout_contentmain layout to typed final fields so that callers reach
 * each widget without their own lookups. A caller gets an instance from inflate, which builds the
 * view tree from the layout resource and passes it to bind. A caller can also hand an already
 * inflated tree straight to bind. bind looks up each of the 43 required children by resource ID in
 * a fixed order and stops at the first one that is absent. An instance therefore exists only when
 * every child was found. The toolbar child is wrapped in its own MyToolbarBinding instead of being
 * kept as a raw view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Holds references only and adds no behaviour. Every field is final and set once in the private
 * constructor, so a binding never points at a different view after bind returns it.
 */
public final class LayoutContentmainBinding implements ViewBinding {
  /**
   * The top view of the layout, obtained in bind by casting the view passed in. getRoot hands it
   * out so the caller can, for example, pass it to setContentView or return it from a fragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMoviePercentageOffer;

  @NonNull
  public final CardView cardViewCardImage;

  @NonNull
  public final com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView imgCardPhoto;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMovieImageBig;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOverview;

  @NonNull
  public final LinearLayout llPaymentMode;

  /**
   * This field is a RelativeLayout, unlike the other ll fields, which are LinearLayouts. Code that
   * uses it as a LinearLayout will not compile, and a layout that declares this ID with another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through its
   * fields. Its root is the included view found under toolbar_payments.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtCaptureText;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtChoosePayment;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtMoviePercentageOffer;

  @NonNull
  public final TextView txtProductAmount;

  @NonNull
  public final TextView txtProductTotal;

  @NonNull
  public final TextView txtPromoCode;

  @NonNull
  public final TextView txtPromoCodeValue;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtScreenPrice;

  @NonNull
  public final TextView txtSpecialScreenPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewMore;

  /**
   * This field and videoview differ only in letter case and are separate views. This one is a
   * media3 PlayerView from the ID video_view, while videoview is a platform VideoView from the ID
   * videoview.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final VideoView videoview;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null. That is what makes the NonNull annotations on the fields hold.
   */
  private LayoutContentmainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMoviePercentageOffer, @NonNull CardView cardViewCardImage,
      @NonNull CircularProgressBar circularProgressBar, @NonNull EditText edtPromoCode,
      @NonNull ImageView imgCardPhoto, @NonNull ImageView imgFullScreen, @NonNull ImageView imgIcon,
      @NonNull ImageView imgMovieImageBig, @NonNull ImageView imgPlay,
      @NonNull ImageView imgRefreshBalance, @NonNull ImageView imgTick, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOverview,
      @NonNull LinearLayout llPaymentMode, @NonNull RelativeLayout llPromo,
      @NonNull LinearLayout llRefreshBalance, @NonNull MaterialBetterSpinner materialPaymentMode,
      @NonNull ProgressBar progressBarLoading, @NonNull NestedScrollView scrollView,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtCaptureText,
      @NonNull TextView txtCast, @NonNull TextView txtChoosePayment, @NonNull TextView txtConfirm,
      @NonNull TextView txtDescription, @NonNull TextView txtDirector, @NonNull TextView txtDuration,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtLoadWallet,
      @NonNull TextView txtMoviePercentageOffer, @NonNull TextView txtProductAmount,
      @NonNull TextView txtProductTotal, @NonNull TextView txtPromoCode,
      @NonNull TextView txtPromoCodeValue, @NonNull TextView txtRating,
      @NonNull TextView txtRefreshBalance, @NonNull TextView txtScreenPrice,
      @NonNull TextView txtSpecialScreenPrice, @NonNull TextView txtTitle,
      @NonNull TextView txtViewMore, @NonNull PlayerView videoView, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.cardMoviePercentageOffer = cardMoviePercentageOffer;
    this.cardViewCardImage = cardViewCardImage;
    this.circularProgressBar = circularProgressBar;
    this.edtPromoCode = edtPromoCode;
    this.imgCardPhoto = imgCardPhoto;
    this.imgFullScreen = imgFullScreen;
    this.imgIcon = imgIcon;
    this.imgMovieImageBig = imgMovieImageBig;
    this.imgPlay = imgPlay;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgTick = imgTick;
    this.llFooter = llFooter;
    this.llItem = llItem;
    this.llOverview = llOverview;
    this.llPaymentMode = llPaymentMode;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.materialPaymentMode = materialPaymentMode;
    this.progressBarLoading = progressBarLoading;
    this.scrollView = scrollView;
    this.toolbarPayments = toolbarPayments;
    this.txtCaptureText = txtCaptureText;
    this.txtCast = txtCast;
    this.txtChoosePayment = txtChoosePayment;
    this.txtConfirm = txtConfirm;
    this.txtDescription = txtDescription;
    this.txtDirector = txtDirector;
    this.txtDuration = txtDuration;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtMoviePercentageOffer = txtMoviePercentageOffer;
    this.txtProductAmount = txtProductAmount;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRating = txtRating;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtScreenPrice = txtScreenPrice;
    this.txtSpecialScreenPrice = txtSpecialScreenPrice;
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
   * Inflates with no parent and does not attach. Because no parent is given, the root's layout
   * parameters are not taken from a container, which suits an activity that calls
   * setContentView(getRoot()).
   */
  @NonNull
  public static LayoutContentmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used so that the root gets layout parameters suited to that container.
   * attachToParent set to true requires a non-null parent, since addView is then called on it, and
   * a null parent gives a NullPointerException.
   */
  @NonNull
  public static LayoutContentmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and attaching is done separately below. With true, the inflater
    // would return the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_contentmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs. The view itself must be a RelativeLayout
   * because of the cast when the binding is built.
   */
  @NonNull
  public static LayoutContentmainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the exception message then names.
    int id;
    // A labelled block used as a single exit for failure. Any break jumps past the return to the
    // code that throws, so no partial binding is ever built.
    missingId: {
      // The ID is stored before each lookup so it always matches the one being tried. For example,
      // if cardMoviePercentageOffer is found but cardViewCardImage is not, id holds
      // R.id.cardViewCardImage when the break runs.
      id = R.id.cardMoviePercentageOffer;
      // findChildViewById searches beneath rootView and returns null when nothing has the ID. The
      // result is assigned to the declared type, so a view of another type under this ID raises a
      // ClassCastException rather than breaking out.
      CardView cardMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.cardViewCardImage;
      CardView cardViewCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardImage == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgCardPhoto;
      ImageView imgCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPhoto == null) {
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

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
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

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPromo;
      RelativeLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llRefreshBalance;
      LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBalance == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // Looked up as a plain View because only MyToolbarBinding needs its concrete type. The null
      // check runs before the wrap so that a missing toolbar is reported like any other absent
      // child.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding. The outer binding stores this object, not
      // the raw view.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtCaptureText;
      TextView txtCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureText == null) {
        break missingId;
      }

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtChoosePayment;
      TextView txtChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtChoosePayment == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtMoviePercentageOffer;
      TextView txtMoviePercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtMoviePercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtProductAmount;
      TextView txtProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAmount == null) {
        break missingId;
      }

      id = R.id.txtProductTotal;
      TextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTotal == null) {
        break missingId;
      }

      id = R.id.txtPromoCode;
      TextView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCode == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeValue;
      TextView txtPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtScreenPrice;
      TextView txtScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenPrice == null) {
        break missingId;
      }

      id = R.id.txtSpecialScreenPrice;
      TextView txtSpecialScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialScreenPrice == null) {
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

      // The resource ID here is video_view, while the next lookup uses videoview. Changing either
      // ID in the layout changes which of the two fields it fills.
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

      // Reached only when all 43 lookups succeeded. The cast throws a ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new LayoutContentmainBinding((RelativeLayout) rootView, cardMoviePercentageOffer,
          cardViewCardImage, circularProgressBar, edtPromoCode, imgCardPhoto, imgFullScreen,
          imgIcon, imgMovieImageBig, imgPlay, imgRefreshBalance, imgTick, llFooter, llItem,
          llOverview, llPaymentMode, llPromo, llRefreshBalance, materialPaymentMode,
          progressBarLoading, scrollView, binding_toolbarPayments, txtCaptureText, txtCast,
          txtChoosePayment, txtConfirm, txtDescription, txtDirector, txtDuration, txtGrandTotal,
          txtLoadWallet, txtMoviePercentageOffer, txtProductAmount, txtProductTotal, txtPromoCode,
          txtPromoCodeValue, txtRating, txtRefreshBalance, txtScreenPrice, txtSpecialScreenPrice,
          txtTitle, txtViewMore, videoView, videoview);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the full package:type/entry form, for example com.norvebex.littlecabrider:id/txtCast when
    // txtCast is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers never receive a binding
    // with empty fields. The message carries the resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
