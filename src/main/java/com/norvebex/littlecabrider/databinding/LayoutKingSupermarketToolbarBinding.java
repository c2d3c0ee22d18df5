/*
 * Wraps the views of the layout_king_supermarket_toolbar resource in one object, with a typed
 * final field for each required child view; the root must be a LinearLayout. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up every child id and stops at the first one that is
 * absent. Only when all are found does it call the private constructor. The object keeps no other
 * state, so each field refers to the same view for as long as the binding lives.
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
 * Instances are created only through bind, so every public field below refers to a view already
 * found under the root and none is null.
 */
public final class LayoutKingSupermarketToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCartItemsCount;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgKingIcon;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

  @NonNull
  public final LinearLayout llToolbarMain;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RelativeLayout rlCart;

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
   * Only stores references; the null checks and the cast of the root are done in bind before this
   * runs.
   */
  private LayoutKingSupermarketToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCartItemsCount, @NonNull EditText edtToolbarSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgIcon, @NonNull ImageView imgKingIcon,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llToolbarMain, @NonNull LinearLayout llToolbarSearch,
      @NonNull LinearLayout llToolbarTitle, @NonNull RelativeLayout rlCart,
      @NonNull TextView txtCartItemsCount, @NonNull TextView txtImageTitle,
      @NonNull TextView txtLocation, @NonNull TextView txtSubTitle, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtTransactionFrom, @NonNull TextView txtTransactionTo) {
    this.rootView = rootView;
    this.cardCartItemsCount = cardCartItemsCount;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.imgKingIcon = imgKingIcon;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llToolbarMain = llToolbarMain;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.rlCart = rlCart;
    this.txtCartItemsCount = txtCartItemsCount;
    this.txtImageTitle = txtImageTitle;
    this.txtLocation = txtLocation;
    this.txtSubTitle = txtSubTitle;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutKingSupermarketToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static LayoutKingSupermarketToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type. Passing
    // false keeps inflate returning the new root rather than the parent, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_king_supermarket_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, from cardCartItemsCount to txtTransactionTo. If imgBack and
   * txtLocation were both absent, only imgBack would be reported, because the lookups stop at the
   * first null.
   */
  @NonNull
  public static LayoutKingSupermarketToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks to the error path after it.
    // The return inside is reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.cardCartItemsCount;
      // findChildViewById searches the root's descendants, not the root itself. The result is
      // assigned to the declared type unchecked, so a view of another class with this id throws
      // ClassCastException here.
      CardView cardCartItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCartItemsCount == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutKingSupermarketToolbarBinding((LinearLayout) rootView, cardCartItemsCount,
          edtToolbarSearch, imgBack, imgIcon, imgKingIcon, imgToolbarDelete, imgToolbarDown,
          llToolbarMain, llToolbarSearch, llToolbarTitle, rlCart, txtCartItemsCount, txtImageTitle,
          txtLocation, txtSubTitle, txtToolbarTitle, txtTransactionFrom, txtTransactionTo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
