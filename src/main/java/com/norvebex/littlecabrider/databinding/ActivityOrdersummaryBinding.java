/*
 * Binds the order summary layout's top RelativeLayout and its 27 required child views, including
 * two MaterialBetterSpinner views and a delivery notes EditText, to typed final fields. The
 * inflate overloads create the view tree from the layout resource and pass its root to bind, and
 * bind can also be called directly on a root that is already inflated. bind finds each child by ID
 * in a set order and stops at the first one that is absent, throwing with that ID's name. Only
 * when all 27 are found does it call the private constructor, so every field of a returned binding
 * holds a view. getRoot gives back the top view for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityOrdersummaryBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after the cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDeliveryDetails;

  @NonNull
  public final EditText edtDeliveryNotes;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final LinearLayout llDeliveryMode;

  @NonNull
  public final LinearLayout llDeliveryNotes;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPickup;

  /**
   * Held as a RelativeLayout, unlike the LinearLayout fields around it; bind looks it up with this
   * type.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final TextView materialCurrentLocation;

  /**
   * This field and materialPaymentMode below are the only spinner views here;
   * materialCurrentLocation above is a plain TextView.
   */
  @NonNull
  public final MaterialBetterSpinner materialDeliveryMode;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtProductTotal;

  @NonNull
  public final TextView txtPromoCode;

  @NonNull
  public final TextView txtPromoCodeValue;

  @NonNull
  public final TextView txtRefreshBalance;

  /**
   * Must be a TxtSemiBold in the layout; a view of another type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TxtSemiBold txtRestaurantName;

  /**
   * Only bind calls this constructor, and its parameter order must stay in step with bind's final
   * call, since several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOrdersummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtDeliveryDetails, @NonNull EditText edtDeliveryNotes,
      @NonNull EditText edtPromoCode, @NonNull ImageView imgRefreshBalance,
      @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llDeliveryMode,
      @NonNull LinearLayout llDeliveryNotes, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llPickup, @NonNull RelativeLayout llPromo,
      @NonNull LinearLayout llRefreshBalance, @NonNull TextView materialCurrentLocation,
      @NonNull MaterialBetterSpinner materialDeliveryMode,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclActivatedOptions,
      @NonNull TextView txtConfirm, @NonNull TextView txtDeliveryFee, @NonNull TextView txtDetails,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtLoadWallet,
      @NonNull TextView txtProductTotal, @NonNull TextView txtPromoCode,
      @NonNull TextView txtPromoCodeValue, @NonNull TextView txtRefreshBalance,
      @NonNull TxtSemiBold txtRestaurantName) {
    // Every field is final and set only here, so a binding never switches to other views after
    // bind creates it.
    this.rootView = rootView;
    this.edtDeliveryDetails = edtDeliveryDetails;
    this.edtDeliveryNotes = edtDeliveryNotes;
    this.edtPromoCode = edtPromoCode;
    this.imgRefreshBalance = imgRefreshBalance;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llDeliveryMode = llDeliveryMode;
    this.llDeliveryNotes = llDeliveryNotes;
    this.llFooter = llFooter;
    this.llLocation = llLocation;
    this.llPaymentMode = llPaymentMode;
    this.llPickup = llPickup;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.materialCurrentLocation = materialCurrentLocation;
    this.materialDeliveryMode = materialDeliveryMode;
    this.materialPaymentMode = materialPaymentMode;
    this.reclActivatedOptions = reclActivatedOptions;
    this.txtConfirm = txtConfirm;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDetails = txtDetails;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtRestaurantName = txtRestaurantName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attach. The returned
   * root has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOrdersummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the code below calls addView on
   * it; with false, parent may be null.
   */
  @NonNull
  public static ActivityOrdersummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the root comes back as the layout's own top view,
    // with parent used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_ordersummary, parent, false);
    // Attaching here, instead of through the inflater, keeps root pointing at the layout's top
    // view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw after the view was inflated, and after it was added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * rootView should be the top of the order summary layout. The 27 lookups use findChildViewById
   * on it, and the cast to RelativeLayout comes last.
   */
  @NonNull
  public static ActivityOrdersummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // The check order sets which ID the error reports. For example, if both edtDeliveryNotes and
      // txtLoadWallet are missing, id is left at R.id.edtDeliveryNotes, because that lookup comes
      // first and breaks out.
      id = R.id.edtDeliveryDetails;
      // findChildViewById returns a generic View type that is cast to EditText on assignment. A
      // view of the wrong type under this ID throws ClassCastException at this line.
      EditText edtDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.edtDeliveryNotes;
      EditText edtDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliveryNotes == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llDeliveryMode;
      LinearLayout llDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryMode == null) {
        break missingId;
      }

      id = R.id.llDeliveryNotes;
      LinearLayout llDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryNotes == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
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

      id = R.id.materialCurrentLocation;
      TextView materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (materialCurrentLocation == null) {
        break missingId;
      }

      // Looked up with the MaterialBetterSpinner type, so a plain spinner or text view under this
      // ID fails the cast.
      id = R.id.materialDeliveryMode;
      MaterialBetterSpinner materialDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (materialDeliveryMode == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclActivatedOptions;
      RecyclerView reclActivatedOptions = ViewBindings.findChildViewById(rootView, id);
      if (reclActivatedOptions == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFee;
      TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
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

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      // Last of the 27 lookups. Falling through past this check means all locals are non-null and
      // the constructor can be called.
      id = R.id.txtRestaurantName;
      TxtSemiBold txtRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (txtRestaurantName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs here, after the children were found, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing ID.
      return new ActivityOrdersummaryBinding((RelativeLayout) rootView, edtDeliveryDetails,
          edtDeliveryNotes, edtPromoCode, imgRefreshBalance, llDeliveryDetails, llDeliveryMode,
          llDeliveryNotes, llFooter, llLocation, llPaymentMode, llPickup, llPromo,
          llRefreshBalance, materialCurrentLocation, materialDeliveryMode, materialPaymentMode,
          reclActivatedOptions, txtConfirm, txtDeliveryFee, txtDetails, txtGrandTotal, txtLoadWallet,
          txtProductTotal, txtPromoCode, txtPromoCodeValue, txtRefreshBalance, txtRestaurantName);
    }
    // Turns the numeric ID left by the failed lookup back into a name of the form
    // package:id/entry, for example com.norvebex.littlecabrider:id/txtDetails.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a single missing view makes the whole bind fail
    // with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
