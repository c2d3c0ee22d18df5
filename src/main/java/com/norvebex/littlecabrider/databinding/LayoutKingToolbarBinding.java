/*
 * Binds the layout_king_toolbar resource, whose root must be a LinearLayout, to an object holding
 * twenty-five typed child views as final public fields. Both inflate overloads inflate the layout
 * and hand the result to bind. bind is also the entry point for a hierarchy that was inflated
 * elsewhere. It resolves every id in declaration order and builds the object only if none is
 * missing; otherwise it throws with the name of the first missing id. Nothing is cached or shared
 * between instances: each call to inflate or bind produces a new binding over the given views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * A successfully built instance guarantees that all twenty-five fields are non-null views of the
 * declared types.
 */
public final class LayoutKingToolbarBinding implements ViewBinding {
  /**
   * Root view of the bound hierarchy; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCartItemsCount;

  @NonNull
  public final CardView cardKingToolbar;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgKingIcon;

  @NonNull
  public final ImageView imgShoppingCart;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

  /**
   * imgVal1, imgVal2 and imgVal3 share a type, so code using them depends only on the resource ids
   * they were bound from.
   */
  @NonNull
  public final ImageView imgVal1;

  @NonNull
  public final ImageView imgVal2;

  @NonNull
  public final ImageView imgVal3;

  @NonNull
  public final LinearLayout llToolbarLocation;

  @NonNull
  public final LinearLayout llToolbarMain;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlKingMain;

  @NonNull
  public final TextView txtCartItemsCount;

  @NonNull
  public final TextView txtImageTitle;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  /**
   * Takes the root plus twenty-five views positionally. Many neighbouring parameters share a type,
   * so swapping two ImageView or TextView arguments at the call in bind would still compile but
   * bind the wrong views.
   */
  private LayoutKingToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCartItemsCount, @NonNull CardView cardKingToolbar,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ImageView imgKingIcon, @NonNull ImageView imgShoppingCart,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull ImageView imgVal1, @NonNull ImageView imgVal2, @NonNull ImageView imgVal3,
      @NonNull LinearLayout llToolbarLocation, @NonNull LinearLayout llToolbarMain,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull RelativeLayout rlCart, @NonNull RelativeLayout rlKingMain,
      @NonNull TextView txtCartItemsCount, @NonNull TextView txtImageTitle,
      @NonNull TextView txtLocation, @NonNull TextView txtSubTitle, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtTransactionFrom, @NonNull TextView txtTransactionTo) {
    this.rootView = rootView;
    this.cardCartItemsCount = cardCartItemsCount;
    this.cardKingToolbar = cardKingToolbar;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.imgKingIcon = imgKingIcon;
    this.imgShoppingCart = imgShoppingCart;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.imgVal1 = imgVal1;
    this.imgVal2 = imgVal2;
    this.imgVal3 = imgVal3;
    this.llToolbarLocation = llToolbarLocation;
    this.llToolbarMain = llToolbarMain;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.rlCart = rlCart;
    this.rlKingMain = rlKingMain;
    this.txtCartItemsCount = txtCartItemsCount;
    this.txtImageTitle = txtImageTitle;
    this.txtLocation = txtLocation;
    this.txtSubTitle = txtSubTitle;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  /**
   * Returns the same LinearLayout instance for the life of the binding, typed more narrowly than
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutKingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root's layout attributes are not turned into layout params. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static LayoutKingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the inflated root. When attaching is asked
    // for, addView below adds it afterwards.
    View root = inflater.inflate(R.layout.layout_king_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids from cardCartItemsCount through txtTransactionTo and builds the binding only
   * after the last one is found. A layout missing several ids reports just the earliest in this
   * order.
   */
  @NonNull
  public static LayoutKingToolbarBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, the error path reads the id that
    // caused it.
    int id;
    // Each failed lookup breaks out of this labeled block. Falling out of it is the only route to
    // the exception below, and a normal exit happens only through the return at its end.
    missingId: {
      id = R.id.cardCartItemsCount;
      // The search covers the root's descendants, not the root itself. The found view is cast to
      // CardView on assignment, so a view of another type with this id throws ClassCastException.
      CardView cardCartItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCartItemsCount == null) {
        break missingId;
      }

      // Checked right after cardCartItemsCount. The order here only decides which id is reported
      // first; it does not change which ids are required.
      id = R.id.cardKingToolbar;
      CardView cardKingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardKingToolbar == null) {
        break missingId;
      }

      id = R.id.edtToolbarSearch;
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgKingIcon;
      ImageView imgKingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgKingIcon == null) {
        break missingId;
      }

      id = R.id.imgShoppingCart;
      ImageView imgShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (imgShoppingCart == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.imgToolbarDown;
      ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDown == null) {
        break missingId;
      }

      // Each of the three imgVal ids is checked separately, so the message says which one is
      // absent rather than failing on the group.
      id = R.id.imgVal1;
      ImageView imgVal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal1 == null) {
        break missingId;
      }

      id = R.id.imgVal2;
      ImageView imgVal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal2 == null) {
        break missingId;
      }

      id = R.id.imgVal3;
      ImageView imgVal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal3 == null) {
        break missingId;
      }

      id = R.id.llToolbarLocation;
      LinearLayout llToolbarLocation = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLocation == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      LinearLayout llToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarMain == null) {
        break missingId;
      }

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlCart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rlKingMain;
      RelativeLayout rlKingMain = ViewBindings.findChildViewById(rootView, id);
      if (rlKingMain == null) {
        break missingId;
      }

      id = R.id.txtCartItemsCount;
      TextView txtCartItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCartItemsCount == null) {
        break missingId;
      }

      id = R.id.txtImageTitle;
      TextView txtImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageTitle == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      id = R.id.txtTransactionTo;
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast fails with
      // ClassCastException if the root is not a LinearLayout, even after every child was found.
      return new LayoutKingToolbarBinding((LinearLayout) rootView, cardCartItemsCount,
          cardKingToolbar, edtToolbarSearch, imgBack, imgIcon, imgKingIcon, imgShoppingCart,
          imgToolbarDelete, imgToolbarDown, imgVal1, imgVal2, imgVal3, llToolbarLocation,
          llToolbarMain, llToolbarSearch, llToolbarTitle, rlCart, rlKingMain, txtCartItemsCount,
          txtImageTitle, txtLocation, txtSubTitle, txtToolbarTitle, txtTransactionFrom,
          txtTransactionTo);
    }
    // Only reached through a break with id still set to the failed lookup; getResourceName gives
    // the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
