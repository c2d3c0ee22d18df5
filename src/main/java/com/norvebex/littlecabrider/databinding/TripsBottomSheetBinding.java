/*
 * Gives typed, null-checked access to the views of the trips_bottom_sheet layout, whose root is a
 * CardView. Callers get an instance from one of the two inflate overloads, which inflate the
 * layout and pass its root to bind, or by calling bind with a root they already have. bind looks
 * up each child by its R.id in a fixed order. It stops at the first absent view and throws a
 * NullPointerException that names its id; otherwise it passes every found view to the private
 * constructor. The object only holds final references taken at bind time, so a new inflation of
 * the layout needs a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances can only be made through bind, because the constructor is private. After construction
 * every field refers to a view found under the root, so callers can use the fields without null
 * checks.
 */
public final class TripsBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to CardView, so a root of
   * any other class fails with ClassCastException before any child is searched.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from the same cast root view as rootView, not from a child lookup, so it is the same
   * object that getRoot returns; changes made through either reference affect one view.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * cardView5 and cardView6, unlike cardView2, are found by id beneath the root.
   */
  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardViewCardImage;

  /**
   * Its class comes from the circularprogressbar library, so bind's typed lookup succeeds only if
   * the layout element with this id is of that class.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Bound from the id destination_recycler_sheet; the field name is the id in camel case, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final RecyclerView destinationRecyclerSheet;

  /**
   * The only field declared as EditText; the other text fields are declared as TextView.
   */
  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgCardPhoto;

  @NonNull
  public final ImageView imgFlight;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgTick;

  /**
   * Bound from llAirportFrom_Amount; the underscore in the id is dropped in the field name, as it
   * is for several of the txtAirport fields.
   */
  @NonNull
  public final LinearLayout llAirportFromAmount;

  @NonNull
  public final LinearLayout llAirportFromApprovedTrip;

  @NonNull
  public final LinearLayout llAirportFromTime;

  @NonNull
  public final LinearLayout llAirportToAmount;

  @NonNull
  public final LinearLayout llAirportToApprovedTrip;

  @NonNull
  public final LinearLayout llAirportToTime;

  @NonNull
  public final LinearLayout llCardSummaryTrip1;

  @NonNull
  public final LinearLayout llCardSummaryTrip2;

  @NonNull
  public final LinearLayout llCorporateDepartments;

  @NonNull
  public final LinearLayout llNewPayment;

  @NonNull
  public final LinearLayout llPaymentMode;

  /**
   * Declared as RelativeLayout although it shares the ll prefix with the LinearLayout fields, so
   * code that treats it as a LinearLayout will not compile against this field.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final LinearLayout llSpinnerCorporateDepartments;

  @NonNull
  public final LinearLayout llTripFromPromo;

  @NonNull
  public final LinearLayout llTripToPromo;

  /**
   * Both spinner fields use MaterialBetterSpinner from the betterspinner library, not a platform
   * Spinner, so only that class's API is available without casting.
   */
  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final RecyclerView startRecyclerSheet;

  @NonNull
  public final TextView txtAirportFromAmount;

  @NonNull
  public final TextView txtAirportFromAmountStroke;

  @NonNull
  public final TextView txtAirportFromApprovedTrip;

  @NonNull
  public final TextView txtAirportFromDate;

  @NonNull
  public final TextView txtAirportFromDateTime;

  @NonNull
  public final TextView txtAirportFromDropoff;

  @NonNull
  public final TextView txtAirportFromPickup;

  @NonNull
  public final TextView txtAirportFromTime;

  @NonNull
  public final TextView txtAirportToAmount;

  @NonNull
  public final TextView txtAirportToAmountStroke;

  @NonNull
  public final TextView txtAirportToApprovedTrip;

  @NonNull
  public final TextView txtAirportToDate;

  @NonNull
  public final TextView txtAirportToDropoff;

  @NonNull
  public final TextView txtAirportToPickup;

  @NonNull
  public final TextView txtAirportToTime;

  @NonNull
  public final TextView txtCaptureText;

  @NonNull
  public final TextView txtChoosePayment;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCorporate;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtIndividual;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtProductAmount;

  @NonNull
  public final TextView txtProductTotal;

  @NonNull
  public final TextView txtPromoCode;

  @NonNull
  public final TextView txtPromoCodeValue;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtTripFromPromoText;

  @NonNull
  public final TextView txtTripToPromoText;

  /**
   * view and view2 are typed only as View, so any call specific to a subclass needs a cast by the
   * caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The parameter order must match bind's call exactly. Many neighbouring parameters share a type,
   * so a swap would still compile and silently bind the wrong view to a field.
   */
  private TripsBottomSheetBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull CardView cardViewCardImage, @NonNull CircularProgressBar circularProgressBar,
      @NonNull RecyclerView destinationRecyclerSheet, @NonNull EditText edtPromoCode,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imgCardPhoto, @NonNull ImageView imgFlight,
      @NonNull ImageView imgRefreshBalance, @NonNull ImageView imgTick,
      @NonNull LinearLayout llAirportFromAmount, @NonNull LinearLayout llAirportFromApprovedTrip,
      @NonNull LinearLayout llAirportFromTime, @NonNull LinearLayout llAirportToAmount,
      @NonNull LinearLayout llAirportToApprovedTrip, @NonNull LinearLayout llAirportToTime,
      @NonNull LinearLayout llCardSummaryTrip1, @NonNull LinearLayout llCardSummaryTrip2,
      @NonNull LinearLayout llCorporateDepartments, @NonNull LinearLayout llNewPayment,
      @NonNull LinearLayout llPaymentMode, @NonNull RelativeLayout llPromo,
      @NonNull LinearLayout llRefreshBalance, @NonNull LinearLayout llSpinnerCorporateDepartments,
      @NonNull LinearLayout llTripFromPromo, @NonNull LinearLayout llTripToPromo,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull MaterialBetterSpinner spnDepartment,
      @NonNull RecyclerView startRecyclerSheet, @NonNull TextView txtAirportFromAmount,
      @NonNull TextView txtAirportFromAmountStroke, @NonNull TextView txtAirportFromApprovedTrip,
      @NonNull TextView txtAirportFromDate, @NonNull TextView txtAirportFromDateTime,
      @NonNull TextView txtAirportFromDropoff, @NonNull TextView txtAirportFromPickup,
      @NonNull TextView txtAirportFromTime, @NonNull TextView txtAirportToAmount,
      @NonNull TextView txtAirportToAmountStroke, @NonNull TextView txtAirportToApprovedTrip,
      @NonNull TextView txtAirportToDate, @NonNull TextView txtAirportToDropoff,
      @NonNull TextView txtAirportToPickup, @NonNull TextView txtAirportToTime,
      @NonNull TextView txtCaptureText, @NonNull TextView txtChoosePayment,
      @NonNull TextView txtConfirm, @NonNull TextView txtCorporate, @NonNull TextView txtGrandTotal,
      @NonNull TextView txtIndividual, @NonNull TextView txtLoadWallet,
      @NonNull TextView txtProductAmount, @NonNull TextView txtProductTotal,
      @NonNull TextView txtPromoCode, @NonNull TextView txtPromoCodeValue,
      @NonNull TextView txtRefreshBalance, @NonNull TextView txtTripFromPromoText,
      @NonNull TextView txtTripToPromoText, @NonNull View view, @NonNull View view2) {
    // No argument is checked here. The non-null guarantee comes from bind, which rejects any
    // missing view before this constructor runs.
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardViewCardImage = cardViewCardImage;
    this.circularProgressBar = circularProgressBar;
    this.destinationRecyclerSheet = destinationRecyclerSheet;
    this.edtPromoCode = edtPromoCode;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imgCardPhoto = imgCardPhoto;
    this.imgFlight = imgFlight;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgTick = imgTick;
    this.llAirportFromAmount = llAirportFromAmount;
    this.llAirportFromApprovedTrip = llAirportFromApprovedTrip;
    this.llAirportFromTime = llAirportFromTime;
    this.llAirportToAmount = llAirportToAmount;
    this.llAirportToApprovedTrip = llAirportToApprovedTrip;
    this.llAirportToTime = llAirportToTime;
    this.llCardSummaryTrip1 = llCardSummaryTrip1;
    this.llCardSummaryTrip2 = llCardSummaryTrip2;
    this.llCorporateDepartments = llCorporateDepartments;
    this.llNewPayment = llNewPayment;
    this.llPaymentMode = llPaymentMode;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.llSpinnerCorporateDepartments = llSpinnerCorporateDepartments;
    this.llTripFromPromo = llTripFromPromo;
    this.llTripToPromo = llTripToPromo;
    this.materialPaymentMode = materialPaymentMode;
    this.spnDepartment = spnDepartment;
    this.startRecyclerSheet = startRecyclerSheet;
    this.txtAirportFromAmount = txtAirportFromAmount;
    this.txtAirportFromAmountStroke = txtAirportFromAmountStroke;
    this.txtAirportFromApprovedTrip = txtAirportFromApprovedTrip;
    this.txtAirportFromDate = txtAirportFromDate;
    this.txtAirportFromDateTime = txtAirportFromDateTime;
    this.txtAirportFromDropoff = txtAirportFromDropoff;
    this.txtAirportFromPickup = txtAirportFromPickup;
    this.txtAirportFromTime = txtAirportFromTime;
    this.txtAirportToAmount = txtAirportToAmount;
    this.txtAirportToAmountStroke = txtAirportToAmountStroke;
    this.txtAirportToApprovedTrip = txtAirportToApprovedTrip;
    this.txtAirportToDate = txtAirportToDate;
    this.txtAirportToDropoff = txtAirportToDropoff;
    this.txtAirportToPickup = txtAirportToPickup;
    this.txtAirportToTime = txtAirportToTime;
    this.txtCaptureText = txtCaptureText;
    this.txtChoosePayment = txtChoosePayment;
    this.txtConfirm = txtConfirm;
    this.txtCorporate = txtCorporate;
    this.txtGrandTotal = txtGrandTotal;
    this.txtIndividual = txtIndividual;
    this.txtLoadWallet = txtLoadWallet;
    this.txtProductAmount = txtProductAmount;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtTripFromPromoText = txtTripFromPromoText;
    this.txtTripToPromoText = txtTripToPromoText;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the CardView that was passed to bind, which is the view inflate created when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller must add it to a container or window itself.
   */
  @NonNull
  public static TripsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so inflate returns the layout's own root
    // rather than parent. parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.trips_bottom_sheet, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent throws
    // NullPointerException here, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as a root a caller supplies, so a layout missing
    // any required id fails here with the exception built at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one returned by inflate;
   * the passed view itself is treated as the CardView root.
   */
  @NonNull
  public static TripsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched. Normal completion leaves only through the return, so reaching the code after the
    // block always means a view was missing.
    missingId: {
      // The root itself supplies cardView2 instead of a findChildViewById call; this cast is also
      // where a root that is not a CardView fails.
      CardView cardView2 = (CardView) rootView;

      // id is assigned before each search so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.cardView5;
      // findChildViewById searches the root's descendants and returns null when nothing has that
      // id. The result is cast to the declared type, so a view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss. For example, if both cardView6
      // and imgTick are absent, only cardView6 is reported and imgTick is never searched.
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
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

      id = R.id.destination_recycler_sheet;
      RecyclerView destinationRecyclerSheet = ViewBindings.findChildViewById(rootView, id);
      if (destinationRecyclerSheet == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imgCardPhoto;
      ImageView imgCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPhoto == null) {
        break missingId;
      }

      id = R.id.imgFlight;
      ImageView imgFlight = ViewBindings.findChildViewById(rootView, id);
      if (imgFlight == null) {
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

      // Uses the id llAirportFrom_Amount, with an underscore that the local and field names drop;
      // the To counterpart below follows the same pattern.
      id = R.id.llAirportFrom_Amount;
      LinearLayout llAirportFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAirportFromAmount == null) {
        break missingId;
      }

      id = R.id.llAirportFromApprovedTrip;
      LinearLayout llAirportFromApprovedTrip = ViewBindings.findChildViewById(rootView, id);
      if (llAirportFromApprovedTrip == null) {
        break missingId;
      }

      id = R.id.llAirportFromTime;
      LinearLayout llAirportFromTime = ViewBindings.findChildViewById(rootView, id);
      if (llAirportFromTime == null) {
        break missingId;
      }

      id = R.id.llAirportTo_Amount;
      LinearLayout llAirportToAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAirportToAmount == null) {
        break missingId;
      }

      id = R.id.llAirportToApprovedTrip;
      LinearLayout llAirportToApprovedTrip = ViewBindings.findChildViewById(rootView, id);
      if (llAirportToApprovedTrip == null) {
        break missingId;
      }

      id = R.id.llAirportToTime;
      LinearLayout llAirportToTime = ViewBindings.findChildViewById(rootView, id);
      if (llAirportToTime == null) {
        break missingId;
      }

      id = R.id.llCardSummaryTrip1;
      LinearLayout llCardSummaryTrip1 = ViewBindings.findChildViewById(rootView, id);
      if (llCardSummaryTrip1 == null) {
        break missingId;
      }

      id = R.id.llCardSummaryTrip2;
      LinearLayout llCardSummaryTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (llCardSummaryTrip2 == null) {
        break missingId;
      }

      id = R.id.llCorporateDepartments;
      LinearLayout llCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (llCorporateDepartments == null) {
        break missingId;
      }

      id = R.id.llNewPayment;
      LinearLayout llNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (llNewPayment == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      // The lookup is typed RelativeLayout, matching the field, so the layout element with id
      // llPromo has to be a RelativeLayout or a subclass of it.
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

      id = R.id.llSpinnerCorporateDepartments;
      LinearLayout llSpinnerCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerCorporateDepartments == null) {
        break missingId;
      }

      id = R.id.llTripFromPromo;
      LinearLayout llTripFromPromo = ViewBindings.findChildViewById(rootView, id);
      if (llTripFromPromo == null) {
        break missingId;
      }

      id = R.id.llTripToPromo;
      LinearLayout llTripToPromo = ViewBindings.findChildViewById(rootView, id);
      if (llTripToPromo == null) {
        break missingId;
      }

      // Both spinner lookups are typed to MaterialBetterSpinner; a view of another class under
      // either id fails with ClassCastException.
      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      // Uses the id start_recycler_sheet, which is named in the same style as
      // destination_recycler_sheet above.
      id = R.id.start_recycler_sheet;
      RecyclerView startRecyclerSheet = ViewBindings.findChildViewById(rootView, id);
      if (startRecyclerSheet == null) {
        break missingId;
      }

      // From here the txtAirportFrom ids mix forms with and without underscores, such as
      // txtAirportFrom_Date beside txtAirportFromDateTime. Each id constant has to match the
      // layout exactly.
      id = R.id.txtAirportFrom_Amount;
      TextView txtAirportFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromAmount == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom_AmountStroke;
      TextView txtAirportFromAmountStroke = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromAmountStroke == null) {
        break missingId;
      }

      id = R.id.txtAirportFromApprovedTrip;
      TextView txtAirportFromApprovedTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromApprovedTrip == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom_Date;
      TextView txtAirportFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromDate == null) {
        break missingId;
      }

      id = R.id.txtAirportFromDateTime;
      TextView txtAirportFromDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromDateTime == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom_Dropoff;
      TextView txtAirportFromDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromDropoff == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom_Pickup;
      TextView txtAirportFromPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromPickup == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom_Time;
      TextView txtAirportFromTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFromTime == null) {
        break missingId;
      }

      // The To group repeats the From group's ids and types, except that it has no counterpart to
      // txtAirportFromDateTime.
      id = R.id.txtAirportTo_Amount;
      TextView txtAirportToAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToAmount == null) {
        break missingId;
      }

      id = R.id.txtAirportTo_AmountStroke;
      TextView txtAirportToAmountStroke = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToAmountStroke == null) {
        break missingId;
      }

      id = R.id.txtAirportToApprovedTrip;
      TextView txtAirportToApprovedTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToApprovedTrip == null) {
        break missingId;
      }

      id = R.id.txtAirportTo_Date;
      TextView txtAirportToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToDate == null) {
        break missingId;
      }

      id = R.id.txtAirportTo_Dropoff;
      TextView txtAirportToDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToDropoff == null) {
        break missingId;
      }

      id = R.id.txtAirportTo_Pickup;
      TextView txtAirportToPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToPickup == null) {
        break missingId;
      }

      id = R.id.txtAirportTo_Time;
      TextView txtAirportToTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportToTime == null) {
        break missingId;
      }

      id = R.id.txtCaptureText;
      TextView txtCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureText == null) {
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

      id = R.id.txtCorporate;
      TextView txtCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporate == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtIndividual;
      TextView txtIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividual == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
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

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtTripFromPromoText;
      TextView txtTripFromPromoText = ViewBindings.findChildViewById(rootView, id);
      if (txtTripFromPromoText == null) {
        break missingId;
      }

      id = R.id.txtTripToPromoText;
      TextView txtTripToPromoText = ViewBindings.findChildViewById(rootView, id);
      if (txtTripToPromoText == null) {
        break missingId;
      }

      // The ids view and view2 are looked up as plain View, so a view of any class satisfies them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id in the sequence was present.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter and also passes the local cardView2, which
      // came from the same cast, so both parameters receive one object.
      return new TripsBottomSheetBinding((CardView) rootView, cardView2, cardView5, cardView6,
          cardViewCardImage, circularProgressBar, destinationRecyclerSheet, edtPromoCode,
          imageView10, imageView11, imageView13, imageView14, imgCardPhoto, imgFlight,
          imgRefreshBalance, imgTick, llAirportFromAmount, llAirportFromApprovedTrip,
          llAirportFromTime, llAirportToAmount, llAirportToApprovedTrip, llAirportToTime,
          llCardSummaryTrip1, llCardSummaryTrip2, llCorporateDepartments, llNewPayment,
          llPaymentMode, llPromo, llRefreshBalance, llSpinnerCorporateDepartments,
          llTripFromPromo, llTripToPromo, materialPaymentMode, spnDepartment, startRecyclerSheet,
          txtAirportFromAmount, txtAirportFromAmountStroke, txtAirportFromApprovedTrip,
          txtAirportFromDate, txtAirportFromDateTime, txtAirportFromDropoff, txtAirportFromPickup,
          txtAirportFromTime, txtAirportToAmount, txtAirportToAmountStroke,
          txtAirportToApprovedTrip, txtAirportToDate, txtAirportToDropoff, txtAirportToPickup,
          txtAirportToTime, txtCaptureText, txtChoosePayment, txtConfirm, txtCorporate,
          txtGrandTotal, txtIndividual, txtLoadWallet, txtProductAmount, txtProductTotal,
          txtPromoCode, txtPromoCodeValue, txtRefreshBalance, txtTripFromPromoText,
          txtTripToPromoText, view, view2);
    }
    // Reached only after a break. getResourceName turns the integer id into its full name in
    // package:type/entry form, such as com.norvebex.littlecabrider:id/cardView5, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate overloads never
    // receive a partial binding; the exception passes up through inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
