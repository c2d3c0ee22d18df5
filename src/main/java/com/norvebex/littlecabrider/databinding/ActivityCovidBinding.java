/*
 * Binds the views of the activity_covid layout to typed fields, so callers can use them without
 * their own findViewById calls. Either inflate method inflates R.layout.activity_covid, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each view by id in a fixed order.
 * Only when every lookup succeeds does bind call the private constructor, so each public field is
 * non-null on any instance. The toolbar_payments view is wrapped in its own MyToolbarBinding
 * rather than stored as a plain view. A missing id ends bind with a NullPointerException that
 * names that id's resource.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances can only be obtained through bind or the inflate overloads, because the constructor is
 * private. The fields are final and set once, so a binding always refers to the view tree it was
 * built from. If the views are inflated again, a new binding is needed; an old one keeps pointing
 * at the old tree.
 */
public final class ActivityCovidBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned by getRoot. It is private, unlike
   * the child views, so callers reach it only through the ViewBinding interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPercentageOffer;

  @NonNull
  public final MaterialEditText edtEmail;

  @NonNull
  public final MaterialEditText edtFirstName;

  @NonNull
  public final MaterialEditText edtIDNumber;

  @NonNull
  public final MaterialEditText edtKinName;

  @NonNull
  public final MaterialEditText edtKinPhonenumber;

  @NonNull
  public final MaterialEditText edtLastName;

  @NonNull
  public final MaterialEditText edtOccupation;

  @NonNull
  public final MaterialEditText edtPhone;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDynamicPatientDetails;

  @NonNull
  public final LinearLayout llHomeLocation;

  @NonNull
  public final LinearLayout llMainPatientDetails;

  @NonNull
  public final LinearLayout llNoOfPatients;

  @NonNull
  public final LinearLayout llOtherPatientDetails;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final LinearLayout llSelectTest;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llTitleStep1;

  @NonNull
  public final LinearLayout llTitleStep2;

  @NonNull
  public final LinearLayout llTitleStep3;

  @NonNull
  public final LinearLayout llViewOrderSummary;

  @NonNull
  public final LinearLayout llVisitDate;

  /**
   * Held with the same library spinner type as the spn fields. Its own value, adapter and
   * listeners are configured by whoever uses the binding, not here.
   */
  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final ProgressBar progBarMain;

  /**
   * The RadioGroup fields and the RadioButton fields are separate lookups. A button field and the
   * group that holds it in the layout both refer to live views in the same tree, so checking a
   * button through its field changes what the group reports.
   */
  @NonNull
  public final RadioGroup radioGrpGender;

  @NonNull
  public final RadioGroup radioGrpRepeatTest;

  @NonNull
  public final RadioGroup radioGrpTestReason;

  @NonNull
  public final RadioButton rdbFemale;

  /**
   * Typed as a RadioGroup, not a RadioButton, matching the type that bind resolves for this id.
   */
  @NonNull
  public final RadioGroup rdbGrpCovidLocation;

  @NonNull
  public final RadioButton rdbHealthConcern;

  @NonNull
  public final RadioButton rdbHome;

  @NonNull
  public final RadioButton rdbHospital;

  @NonNull
  public final RadioButton rdbMale;

  @NonNull
  public final RadioButton rdbNo;

  @NonNull
  public final RadioButton rdbTravel;

  @NonNull
  public final RadioButton rdbYes;

  /**
   * Both RecyclerView fields are stored without an adapter or layout manager. Callers must attach
   * those before any items can show.
   */
  @NonNull
  public final RecyclerView reclMyHomeTests;

  @NonNull
  public final RecyclerView reclPatients;

  @NonNull
  public final RelativeLayout rlMyHomeVisits;

  /**
   * Held as a LinearLayout, the same type bind resolves for this id, so code using it must treat
   * it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNewTest;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final MaterialBetterSpinner spnIDType;

  @NonNull
  public final MaterialBetterSpinner spnKinRelationship;

  @NonNull
  public final MaterialBetterSpinner spnNationality;

  @NonNull
  public final MaterialBetterSpinner spnTestType;

  @NonNull
  public final MaterialBetterSpinner spnVisitLocation;

  /**
   * This is a nested binding built from the included toolbar view, not the view itself. Its
   * children are reached through this object's own fields, and the bare toolbar view is not kept
   * on this class.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtIDNumberTitle;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMyPreviousOrders;

  @NonNull
  public final TextView txtPatientDetailsTitle;

  @NonNull
  public final TextView txtPatients;

  @NonNull
  public final TextView txtPercentageOffer;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtSpecialPrice;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtStep1;

  @NonNull
  public final TextView txtStep2;

  @NonNull
  public final TextView txtStep3;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalTitle;

  @NonNull
  public final TextView txtTransportTotal;

  @NonNull
  public final TextView txtVisitDate;

  /**
   * Kept as a plain View, so only View methods such as visibility changes apply without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the argument order of the single call in bind. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but would
   * wire one field to the wrong view.
   */
  private ActivityCovidBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPercentageOffer, @NonNull MaterialEditText edtEmail,
      @NonNull MaterialEditText edtFirstName, @NonNull MaterialEditText edtIDNumber,
      @NonNull MaterialEditText edtKinName, @NonNull MaterialEditText edtKinPhonenumber,
      @NonNull MaterialEditText edtLastName, @NonNull MaterialEditText edtOccupation,
      @NonNull MaterialEditText edtPhone, @NonNull ImageView imgAdd, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgMinus, @NonNull ImageView imgRefreshBalance,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llDynamicPatientDetails,
      @NonNull LinearLayout llHomeLocation, @NonNull LinearLayout llMainPatientDetails,
      @NonNull LinearLayout llNoOfPatients, @NonNull LinearLayout llOtherPatientDetails,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRefreshBalance,
      @NonNull LinearLayout llSelectTest, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3,
      @NonNull LinearLayout llTitleStep1, @NonNull LinearLayout llTitleStep2,
      @NonNull LinearLayout llTitleStep3, @NonNull LinearLayout llViewOrderSummary,
      @NonNull LinearLayout llVisitDate, @NonNull MaterialBetterSpinner materialPaymentMode,
      @NonNull ProgressBar progBarMain, @NonNull RadioGroup radioGrpGender,
      @NonNull RadioGroup radioGrpRepeatTest, @NonNull RadioGroup radioGrpTestReason,
      @NonNull RadioButton rdbFemale, @NonNull RadioGroup rdbGrpCovidLocation,
      @NonNull RadioButton rdbHealthConcern, @NonNull RadioButton rdbHome,
      @NonNull RadioButton rdbHospital, @NonNull RadioButton rdbMale, @NonNull RadioButton rdbNo,
      @NonNull RadioButton rdbTravel, @NonNull RadioButton rdbYes,
      @NonNull RecyclerView reclMyHomeTests, @NonNull RecyclerView reclPatients,
      @NonNull RelativeLayout rlMyHomeVisits, @NonNull LinearLayout rlNewTest,
      @NonNull ScrollView scrollMain, @NonNull MaterialBetterSpinner spnIDType,
      @NonNull MaterialBetterSpinner spnKinRelationship, @NonNull MaterialBetterSpinner spnNationality,
      @NonNull MaterialBetterSpinner spnTestType, @NonNull MaterialBetterSpinner spnVisitLocation,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtAge,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtIDNumberTitle,
      @NonNull TextView txtLoadWallet, @NonNull TextView txtLocation,
      @NonNull TextView txtMyPreviousOrders, @NonNull TextView txtPatientDetailsTitle,
      @NonNull TextView txtPatients, @NonNull TextView txtPercentageOffer,
      @NonNull TextView txtPrice, @NonNull TextView txtRefreshBalance,
      @NonNull TextView txtSpecialPrice, @NonNull TextView txtStep, @NonNull TextView txtStep1,
      @NonNull TextView txtStep2, @NonNull TextView txtStep3, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalTitle, @NonNull TextView txtTransportTotal,
      @NonNull TextView txtVisitDate, @NonNull View viewLine) {
    // Plain assignments with no null checks. The non-null guarantee on every field rests entirely
    // on bind having checked each lookup before calling here.
    this.rootView = rootView;
    this.cardPercentageOffer = cardPercentageOffer;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtIDNumber = edtIDNumber;
    this.edtKinName = edtKinName;
    this.edtKinPhonenumber = edtKinPhonenumber;
    this.edtLastName = edtLastName;
    this.edtOccupation = edtOccupation;
    this.edtPhone = edtPhone;
    this.imgAdd = imgAdd;
    this.imgCalendar = imgCalendar;
    this.imgMinus = imgMinus;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.llAge = llAge;
    this.llDynamicPatientDetails = llDynamicPatientDetails;
    this.llHomeLocation = llHomeLocation;
    this.llMainPatientDetails = llMainPatientDetails;
    this.llNoOfPatients = llNoOfPatients;
    this.llOtherPatientDetails = llOtherPatientDetails;
    this.llPaymentMode = llPaymentMode;
    this.llPrice = llPrice;
    this.llProgress = llProgress;
    this.llRefreshBalance = llRefreshBalance;
    this.llSelectTest = llSelectTest;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llTitleStep1 = llTitleStep1;
    this.llTitleStep2 = llTitleStep2;
    this.llTitleStep3 = llTitleStep3;
    this.llViewOrderSummary = llViewOrderSummary;
    this.llVisitDate = llVisitDate;
    this.materialPaymentMode = materialPaymentMode;
    this.progBarMain = progBarMain;
    this.radioGrpGender = radioGrpGender;
    this.radioGrpRepeatTest = radioGrpRepeatTest;
    this.radioGrpTestReason = radioGrpTestReason;
    this.rdbFemale = rdbFemale;
    this.rdbGrpCovidLocation = rdbGrpCovidLocation;
    this.rdbHealthConcern = rdbHealthConcern;
    this.rdbHome = rdbHome;
    this.rdbHospital = rdbHospital;
    this.rdbMale = rdbMale;
    this.rdbNo = rdbNo;
    this.rdbTravel = rdbTravel;
    this.rdbYes = rdbYes;
    this.reclMyHomeTests = reclMyHomeTests;
    this.reclPatients = reclPatients;
    this.rlMyHomeVisits = rlMyHomeVisits;
    this.rlNewTest = rlNewTest;
    this.scrollMain = scrollMain;
    this.spnIDType = spnIDType;
    this.spnKinRelationship = spnKinRelationship;
    this.spnNationality = spnNationality;
    this.spnTestType = spnTestType;
    this.spnVisitLocation = spnVisitLocation;
    this.toolbarPayments = toolbarPayments;
    this.txtAge = txtAge;
    this.txtGrandTotal = txtGrandTotal;
    this.txtIDNumberTitle = txtIDNumberTitle;
    this.txtLoadWallet = txtLoadWallet;
    this.txtLocation = txtLocation;
    this.txtMyPreviousOrders = txtMyPreviousOrders;
    this.txtPatientDetailsTitle = txtPatientDetailsTitle;
    this.txtPatients = txtPatients;
    this.txtPercentageOffer = txtPercentageOffer;
    this.txtPrice = txtPrice;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtSpecialPrice = txtSpecialPrice;
    this.txtStep = txtStep;
    this.txtStep1 = txtStep1;
    this.txtStep2 = txtStep2;
    this.txtStep3 = txtStep3;
    this.txtTotal = txtTotal;
    this.txtTotalTitle = txtTotalTitle;
    this.txtTransportTotal = txtTransportTotal;
    this.txtVisitDate = txtVisitDate;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy. This is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The layout root therefore gets no layout
   * parameters from a parent, and the caller must place the returned root itself, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given without attaching, so inflation can use its layout parameters while the
   * caller decides when to add the view. The parent must be non-null whenever attachToParent is
   * true, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToParent false makes inflate return the layout's own root rather
    // than the parent. bind needs that root, since it searches beneath the view it receives and
    // casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_covid, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout root in both cases.
    // With true, the view is added as the parent's last child; with false, the parent is
    // untouched.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs on the freshly inflated root, so a layout resource lacking any of the
    // expected ids makes inflate throw rather than return a partial binding.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, or the cast in the final constructor call
   * throws ClassCastException, and it must contain a descendant for each id looked up below. Any
   * view that satisfies both can be bound, including one inflated elsewhere.
   */
  @NonNull
  public static ActivityCovidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The local id is reassigned just before each lookup, so at any break it holds the id that
    // failed. For example, if only llAge is absent, every lookup from cardPercentageOffer through
    // imgStep3 succeeds, id is then R.id.llAge, the null check breaks, and the error names llAge.
    // When several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.cardPercentageOffer;
      // The found view is assigned straight to a typed local through the generic return. A view
      // that exists under this id but has a different class therefore fails with a
      // ClassCastException at the assignment, not with the missing-view error.
      CardView cardPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentageOffer == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      MaterialEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      MaterialEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtIDNumber;
      MaterialEditText edtIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIDNumber == null) {
        break missingId;
      }

      id = R.id.edtKinName;
      MaterialEditText edtKinName = ViewBindings.findChildViewById(rootView, id);
      if (edtKinName == null) {
        break missingId;
      }

      id = R.id.edtKinPhonenumber;
      MaterialEditText edtKinPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtKinPhonenumber == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      MaterialEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtOccupation;
      MaterialEditText edtOccupation = ViewBindings.findChildViewById(rootView, id);
      if (edtOccupation == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      MaterialEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      // The layout containers are checked the same way as the inputs. A missing container stops
      // the binding even though its children may still be found later by id, because each lookup
      // searches the whole tree beneath rootView rather than within the previous result.
      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llDynamicPatientDetails;
      LinearLayout llDynamicPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicPatientDetails == null) {
        break missingId;
      }

      id = R.id.llHomeLocation;
      LinearLayout llHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLocation == null) {
        break missingId;
      }

      id = R.id.llMainPatientDetails;
      LinearLayout llMainPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMainPatientDetails == null) {
        break missingId;
      }

      id = R.id.llNoOfPatients;
      LinearLayout llNoOfPatients = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfPatients == null) {
        break missingId;
      }

      id = R.id.llOtherPatientDetails;
      LinearLayout llOtherPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPatientDetails == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llRefreshBalance;
      LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llSelectTest;
      LinearLayout llSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTest == null) {
        break missingId;
      }

      id = R.id.llStep1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.llStep3;
      LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.llTitleStep1;
      LinearLayout llTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStep1 == null) {
        break missingId;
      }

      id = R.id.llTitleStep2;
      LinearLayout llTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStep2 == null) {
        break missingId;
      }

      id = R.id.llTitleStep3;
      LinearLayout llTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStep3 == null) {
        break missingId;
      }

      id = R.id.llViewOrderSummary;
      LinearLayout llViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderSummary == null) {
        break missingId;
      }

      id = R.id.llVisitDate;
      LinearLayout llVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (llVisitDate == null) {
        break missingId;
      }

      // Library widget types take part in the same generic cast, so the layout must declare this
      // id with that spinner class or a subclass of it.
      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.progBarMain;
      ProgressBar progBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progBarMain == null) {
        break missingId;
      }

      // Each group is resolved before the buttons that follow. Because the lookups are
      // independent, the order in this block does not depend on how groups and buttons nest in the
      // layout.
      id = R.id.radioGrpGender;
      RadioGroup radioGrpGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpGender == null) {
        break missingId;
      }

      id = R.id.radioGrpRepeatTest;
      RadioGroup radioGrpRepeatTest = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpRepeatTest == null) {
        break missingId;
      }

      id = R.id.radioGrpTestReason;
      RadioGroup radioGrpTestReason = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpTestReason == null) {
        break missingId;
      }

      id = R.id.rdbFemale;
      RadioButton rdbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdbFemale == null) {
        break missingId;
      }

      id = R.id.rdbGrpCovidLocation;
      RadioGroup rdbGrpCovidLocation = ViewBindings.findChildViewById(rootView, id);
      if (rdbGrpCovidLocation == null) {
        break missingId;
      }

      id = R.id.rdbHealthConcern;
      RadioButton rdbHealthConcern = ViewBindings.findChildViewById(rootView, id);
      if (rdbHealthConcern == null) {
        break missingId;
      }

      id = R.id.rdbHome;
      RadioButton rdbHome = ViewBindings.findChildViewById(rootView, id);
      if (rdbHome == null) {
        break missingId;
      }

      id = R.id.rdbHospital;
      RadioButton rdbHospital = ViewBindings.findChildViewById(rootView, id);
      if (rdbHospital == null) {
        break missingId;
      }

      id = R.id.rdbMale;
      RadioButton rdbMale = ViewBindings.findChildViewById(rootView, id);
      if (rdbMale == null) {
        break missingId;
      }

      id = R.id.rdbNo;
      RadioButton rdbNo = ViewBindings.findChildViewById(rootView, id);
      if (rdbNo == null) {
        break missingId;
      }

      id = R.id.rdbTravel;
      RadioButton rdbTravel = ViewBindings.findChildViewById(rootView, id);
      if (rdbTravel == null) {
        break missingId;
      }

      id = R.id.rdbYes;
      RadioButton rdbYes = ViewBindings.findChildViewById(rootView, id);
      if (rdbYes == null) {
        break missingId;
      }

      // The two RecyclerViews are resolved like any other view; nothing here checks that they are
      // empty or configured.
      id = R.id.reclMyHomeTests;
      RecyclerView reclMyHomeTests = ViewBindings.findChildViewById(rootView, id);
      if (reclMyHomeTests == null) {
        break missingId;
      }

      id = R.id.reclPatients;
      RecyclerView reclPatients = ViewBindings.findChildViewById(rootView, id);
      if (reclPatients == null) {
        break missingId;
      }

      id = R.id.rlMyHomeVisits;
      RelativeLayout rlMyHomeVisits = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHomeVisits == null) {
        break missingId;
      }

      id = R.id.rlNewTest;
      LinearLayout rlNewTest = ViewBindings.findChildViewById(rootView, id);
      if (rlNewTest == null) {
        break missingId;
      }

      // The scroll container is looked up by id like the rest, even though other looked-up views
      // may sit inside it; findChildViewById searches all descendants, not only direct children.
      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.spnIDType;
      MaterialBetterSpinner spnIDType = ViewBindings.findChildViewById(rootView, id);
      if (spnIDType == null) {
        break missingId;
      }

      id = R.id.spnKinRelationship;
      MaterialBetterSpinner spnKinRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spnKinRelationship == null) {
        break missingId;
      }

      id = R.id.spnNationality;
      MaterialBetterSpinner spnNationality = ViewBindings.findChildViewById(rootView, id);
      if (spnNationality == null) {
        break missingId;
      }

      id = R.id.spnTestType;
      MaterialBetterSpinner spnTestType = ViewBindings.findChildViewById(rootView, id);
      if (spnTestType == null) {
        break missingId;
      }

      id = R.id.spnVisitLocation;
      MaterialBetterSpinner spnVisitLocation = ViewBindings.findChildViewById(rootView, id);
      if (spnVisitLocation == null) {
        break missingId;
      }

      // The included toolbar is first found as a plain View so the missing check can run before
      // wrapping. Only after it is known to exist is it passed to MyToolbarBinding.bind.
      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // The nested binding is created here, in the middle of the sequence, so any failure inside
      // it surfaces before the text views that follow are looked up.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      // The remaining lookups continue after the toolbar in the same pattern. A missing text view
      // here still ends the method with the shared error at the end of the block.
      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtIDNumberTitle;
      TextView txtIDNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIDNumberTitle == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtMyPreviousOrders;
      TextView txtMyPreviousOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPreviousOrders == null) {
        break missingId;
      }

      id = R.id.txtPatientDetailsTitle;
      TextView txtPatientDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txtPatients;
      TextView txtPatients = ViewBindings.findChildViewById(rootView, id);
      if (txtPatients == null) {
        break missingId;
      }

      id = R.id.txtPercentageOffer;
      TextView txtPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtSpecialPrice;
      TextView txtSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPrice == null) {
        break missingId;
      }

      id = R.id.txtStep;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txtStep1;
      TextView txtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = R.id.txtStep2;
      TextView txtStep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep2 == null) {
        break missingId;
      }

      id = R.id.txtStep3;
      TextView txtStep3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep3 == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalTitle;
      TextView txtTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTitle == null) {
        break missingId;
      }

      id = R.id.txtTransportTotal;
      TextView txtTransportTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTransportTotal == null) {
        break missingId;
      }

      id = R.id.txtVisitDate;
      TextView txtVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitDate == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the line after its check means every local in the block
      // holds a non-null view of its declared type.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast is the one place where rootView's own type is enforced. The toolbar argument is
      // the nested binding, not the raw toolbar view, which matches the MyToolbarBinding parameter
      // of the constructor.
      return new ActivityCovidBinding((LinearLayout) rootView, cardPercentageOffer, edtEmail,
          edtFirstName, edtIDNumber, edtKinName, edtKinPhonenumber, edtLastName, edtOccupation,
          edtPhone, imgAdd, imgCalendar, imgMinus, imgRefreshBalance, imgStep1, imgStep2, imgStep3,
          llAge, llDynamicPatientDetails, llHomeLocation, llMainPatientDetails, llNoOfPatients,
          llOtherPatientDetails, llPaymentMode, llPrice, llProgress, llRefreshBalance, llSelectTest,
          llStep1, llStep2, llStep3, llTitleStep1, llTitleStep2, llTitleStep3, llViewOrderSummary,
          llVisitDate, materialPaymentMode, progBarMain, radioGrpGender, radioGrpRepeatTest,
          radioGrpTestReason, rdbFemale, rdbGrpCovidLocation, rdbHealthConcern, rdbHome, rdbHospital,
          rdbMale, rdbNo, rdbTravel, rdbYes, reclMyHomeTests, reclPatients, rlMyHomeVisits, rlNewTest,
          scrollMain, spnIDType, spnKinRelationship, spnNationality, spnTestType, spnVisitLocation,
          binding_toolbarPayments, txtAge, txtGrandTotal, txtIDNumberTitle, txtLoadWallet,
          txtLocation, txtMyPreviousOrders, txtPatientDetailsTitle, txtPatients, txtPercentageOffer,
          txtPrice, txtRefreshBalance, txtSpecialPrice, txtStep, txtStep1, txtStep2, txtStep3,
          txtTotal, txtTotalTitle, txtTransportTotal, txtVisitDate, viewLine);
    }
    // Turns the numeric id back into its full resource name for the message. For the edtEmail
    // check that gives "com.norvebex.littlecabrider:id/edtEmail". The error then names the
    // view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is reached only through a break, so a successful bind never gets here. The
    // message combines the fixed prefix with the resolved resource name of the first id that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
