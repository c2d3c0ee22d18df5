/*
 * Wraps the inflated content_starboy_huawei layout in an object whose 68 final fields give typed
 * access to 66 child views and two nested bindings, so callers need no id lookups of their own.
 * Control runs from either inflate overload into bind, which searches the root for every id in a
 * fixed order and only then calls the private constructor with all the results. If any lookup
 * comes back null, bind stops there and throws a NullPointerException that names the resource, so
 * a returned binding always has every field set. Each field is assigned once and never changed,
 * and the object only holds views that the layout tree itself owns.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.MaxHeightRecyclerView;
import com.huawei.hms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. Keep the fields, the
 * constructor parameters and the lookups in bind in the same order. The constructor call matches
 * arguments by position, and many neighbouring parameters share a type, so two swapped TextViews
 * would still compile.
 */
public final class ContentStarboyHuaweiBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as CoordinatorLayout because bind casts the view it
   * receives to that class. getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a plain view: it is built by
   * DialogBottomsheetCarsBinding.bind on the view found under R.id.bottom_sheet. The bottom
   * sheet's own children are reached through that object's fields, not through fields declared
   * here.
   */
  @NonNull
  public final DialogBottomsheetCarsBinding bottomSheet;

  /**
   * A nested binding built the same way, by RequestdetailsStarboyBinding.bind on the view with id
   * bottom_sheet_request_details.
   */
  @NonNull
  public final RequestdetailsStarboyBinding bottomSheetRequestDetails;

  @NonNull
  public final EditText edtDeliiveryItem;

  /**
   * Declared as TextView, not EditText, despite sharing its prefix with the EditText fields around
   * it, so only TextView methods are available on it. The same holds for edtNewDropOffStar,
   * edtNewPickUp and edtNewPickUpStar.
   */
  @NonNull
  public final TextView edtNewDropOff;

  @NonNull
  public final TextView edtNewDropOffStar;

  @NonNull
  public final TextView edtNewPickUp;

  @NonNull
  public final TextView edtNewPickUpStar;

  @NonNull
  public final EditText edtRecipientAddress;

  @NonNull
  public final EditText edtRecipientContact;

  @NonNull
  public final EditText edtRecipientName;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackToSuperApp;

  @NonNull
  public final ImageView imgEditLocations;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgParcelBackToVehicles;

  /**
   * Typed as CircleImageView from the circle image view library, and bind assigns the found view
   * to that type. The layout element with this id must therefore be that class or a subclass of
   * it.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgScheduleRide;

  @NonNull
  public final ImageView imgSideMenu;

  @NonNull
  public final ImageView imgXmasHat;

  /**
   * Its type is RelativeLayout, although its name starts like the LinearLayout fields, and bind
   * assigns the found view to that type. llNotificationNew is a RelativeLayout in the same way.
   */
  @NonNull
  public final RelativeLayout llCountdown;

  @NonNull
  public final LinearLayout llDriveMeDetails;

  @NonNull
  public final LinearLayout llDriverMe;

  @NonNull
  public final LinearLayout llDropOff;

  @NonNull
  public final LinearLayout llLocationOffRecents;

  @NonNull
  public final LinearLayout llLocations;

  @NonNull
  public final LinearLayout llLocationsOff;

  @NonNull
  public final LinearLayout llLocationsShortcut;

  @NonNull
  public final RelativeLayout llNotificationNew;

  @NonNull
  public final LinearLayout llParcelDetails;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llPlaces;

  @NonNull
  public final LinearLayout llRequestRide;

  @NonNull
  public final LinearLayout llRideMain;

  /**
   * The map widget from com.huawei.hms.maps, found and stored like any other view. This class
   * makes no calls on it beyond the lookup.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progBarMain;

  @NonNull
  public final ProgressBar progressBarGift;

  @NonNull
  public final RadioButton rdBRecipientLocationHome;

  @NonNull
  public final RadioButton rdBRecipientLocationWork;

  @NonNull
  public final RadioGroup rdGrpRecipientLocation;

  @NonNull
  public final RecyclerView reclParcelSubCategories;

  @NonNull
  public final RecyclerView reclPlaces;

  @NonNull
  public final RecyclerView reclRecents;

  /**
   * Declared as the app's MaxHeightRecyclerView rather than RecyclerView, so the view under
   * R.id.reclVehicles must be of that class. The other three lists are plain RecyclerView.
   */
  @NonNull
  public final MaxHeightRecyclerView reclVehicles;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView svParcelDetails;

  @NonNull
  public final TextView txtAddCorporateCode;

  @NonNull
  public final TextView txtInfoBottom;

  @NonNull
  public final TextView txtLocationOffMessage;

  @NonNull
  public final TextView txtLocationOffTitle;

  @NonNull
  public final TextView txtLocatoinOffEnterPickup;

  @NonNull
  public final TextView txtPackageGuidelines;

  @NonNull
  public final TextView txtParcelContinue;

  @NonNull
  public final TextView txtRequestRide;

  @NonNull
  public final TextView txtScheduleRide;

  @NonNull
  public final TextView txtScheduleRideInfo;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtSubmitToApprover;

  @NonNull
  public final TextView txtTextChangeLocation;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitlePickup;

  @NonNull
  public final TextView txtTurnOnLocation;

  @NonNull
  public final TextView txtViewApproved;

  private ContentStarboyHuaweiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DialogBottomsheetCarsBinding bottomSheet,
      @NonNull RequestdetailsStarboyBinding bottomSheetRequestDetails,
      @NonNull EditText edtDeliiveryItem, @NonNull TextView edtNewDropOff,
      @NonNull TextView edtNewDropOffStar, @NonNull TextView edtNewPickUp,
      @NonNull TextView edtNewPickUpStar, @NonNull EditText edtRecipientAddress,
      @NonNull EditText edtRecipientContact, @NonNull EditText edtRecipientName,
      @NonNull TextView giftCount, @NonNull TextView giftTitle, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackToSuperApp, @NonNull ImageView imgEditLocations,
      @NonNull ImageView imgLocation, @NonNull ImageView imgParcelBackToVehicles,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgScheduleRide,
      @NonNull ImageView imgSideMenu, @NonNull ImageView imgXmasHat,
      @NonNull RelativeLayout llCountdown, @NonNull LinearLayout llDriveMeDetails,
      @NonNull LinearLayout llDriverMe, @NonNull LinearLayout llDropOff,
      @NonNull LinearLayout llLocationOffRecents, @NonNull LinearLayout llLocations,
      @NonNull LinearLayout llLocationsOff, @NonNull LinearLayout llLocationsShortcut,
      @NonNull RelativeLayout llNotificationNew, @NonNull LinearLayout llParcelDetails,
      @NonNull LinearLayout llPickUp, @NonNull LinearLayout llPlaces,
      @NonNull LinearLayout llRequestRide, @NonNull LinearLayout llRideMain,
      @NonNull MapView mapView, @NonNull ProgressBar progBarMain,
      @NonNull ProgressBar progressBarGift, @NonNull RadioButton rdBRecipientLocationHome,
      @NonNull RadioButton rdBRecipientLocationWork, @NonNull RadioGroup rdGrpRecipientLocation,
      @NonNull RecyclerView reclParcelSubCategories, @NonNull RecyclerView reclPlaces,
      @NonNull RecyclerView reclRecents, @NonNull MaxHeightRecyclerView reclVehicles,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView svParcelDetails,
      @NonNull TextView txtAddCorporateCode, @NonNull TextView txtInfoBottom,
      @NonNull TextView txtLocationOffMessage, @NonNull TextView txtLocationOffTitle,
      @NonNull TextView txtLocatoinOffEnterPickup, @NonNull TextView txtPackageGuidelines,
      @NonNull TextView txtParcelContinue, @NonNull TextView txtRequestRide,
      @NonNull TextView txtScheduleRide, @NonNull TextView txtScheduleRideInfo,
      @NonNull TextView txtSkip, @NonNull TextView txtSubmitToApprover,
      @NonNull TextView txtTextChangeLocation, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleDropOff, @NonNull TextView txtTitlePickup,
      @NonNull TextView txtTurnOnLocation, @NonNull TextView txtViewApproved) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRequestDetails = bottomSheetRequestDetails;
    this.edtDeliiveryItem = edtDeliiveryItem;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewDropOffStar = edtNewDropOffStar;
    this.edtNewPickUp = edtNewPickUp;
    this.edtNewPickUpStar = edtNewPickUpStar;
    this.edtRecipientAddress = edtRecipientAddress;
    this.edtRecipientContact = edtRecipientContact;
    this.edtRecipientName = edtRecipientName;
    this.giftCount = giftCount;
    this.giftTitle = giftTitle;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgBack = imgBack;
    this.imgBackToSuperApp = imgBackToSuperApp;
    this.imgEditLocations = imgEditLocations;
    this.imgLocation = imgLocation;
    this.imgParcelBackToVehicles = imgParcelBackToVehicles;
    this.imgProfile = imgProfile;
    this.imgScheduleRide = imgScheduleRide;
    this.imgSideMenu = imgSideMenu;
    this.imgXmasHat = imgXmasHat;
    this.llCountdown = llCountdown;
    this.llDriveMeDetails = llDriveMeDetails;
    this.llDriverMe = llDriverMe;
    this.llDropOff = llDropOff;
    this.llLocationOffRecents = llLocationOffRecents;
    this.llLocations = llLocations;
    this.llLocationsOff = llLocationsOff;
    this.llLocationsShortcut = llLocationsShortcut;
    this.llNotificationNew = llNotificationNew;
    this.llParcelDetails = llParcelDetails;
    this.llPickUp = llPickUp;
    this.llPlaces = llPlaces;
    this.llRequestRide = llRequestRide;
    this.llRideMain = llRideMain;
    this.mapView = mapView;
    this.progBarMain = progBarMain;
    this.progressBarGift = progressBarGift;
    this.rdBRecipientLocationHome = rdBRecipientLocationHome;
    this.rdBRecipientLocationWork = rdBRecipientLocationWork;
    this.rdGrpRecipientLocation = rdGrpRecipientLocation;
    this.reclParcelSubCategories = reclParcelSubCategories;
    this.reclPlaces = reclPlaces;
    this.reclRecents = reclRecents;
    this.reclVehicles = reclVehicles;
    this.rlHeader = rlHeader;
    this.svParcelDetails = svParcelDetails;
    this.txtAddCorporateCode = txtAddCorporateCode;
    this.txtInfoBottom = txtInfoBottom;
    this.txtLocationOffMessage = txtLocationOffMessage;
    this.txtLocationOffTitle = txtLocationOffTitle;
    this.txtLocatoinOffEnterPickup = txtLocatoinOffEnterPickup;
    this.txtPackageGuidelines = txtPackageGuidelines;
    this.txtParcelContinue = txtParcelContinue;
    this.txtRequestRide = txtRequestRide;
    this.txtScheduleRide = txtScheduleRide;
    this.txtScheduleRideInfo = txtScheduleRideInfo;
    this.txtSkip = txtSkip;
    this.txtSubmitToApprover = txtSubmitToApprover;
    this.txtTextChangeLocation = txtTextChangeLocation;
    this.txtTitle = txtTitle;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtTurnOnLocation = txtTurnOnLocation;
    this.txtViewApproved = txtViewApproved;
  }

  /**
   * Returns the stored root as CoordinatorLayout, a narrower type than the View declared by the
   * ViewBinding interface, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false. With no parent, LayoutInflater
   * has nothing to build layout params from, so the layout_ attributes on the layout's top-level
   * element are not applied to the returned root.
   */
  @NonNull
  public static ContentStarboyHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStarboyHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Inflating with
    // attachToRoot set would return the parent rather than the layout's root, and bind needs the
    // root. Passing parent still lets the inflater create layout params that match that parent's
    // type.
    View root = inflater.inflate(R.layout.content_starboy_huawei, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree that has already been inflated, so it can be used in place of inflate
   * when the views already exist. rootView must be a CoordinatorLayout, because the final
   * constructor call casts it.
   */
  @NonNull
  public static ContentStarboyHuaweiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup leave with break missingId and land on the single
    // throw after the block. The label and the String local declared later share the name
    // missingId, which Java permits because labels and variables live in separate namespaces.
    missingId: {
      // The two nested bindings are looked up first. Each found view is passed straight to its
      // binding's own bind before the next lookup, so those calls run even if an id later in this
      // method turns out to be missing.
      id = R.id.bottom_sheet;
      // ViewBindings.findChildViewById searches the children of rootView for the id, not rootView
      // itself, and returns null when no child matches.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      DialogBottomsheetCarsBinding binding_bottomSheet = DialogBottomsheetCarsBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_request_details;
      View bottomSheetRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRequestDetails == null) {
        break missingId;
      }
      RequestdetailsStarboyBinding binding_bottomSheetRequestDetails = RequestdetailsStarboyBinding.bind(bottomSheetRequestDetails);

      id = R.id.edtDeliiveryItem;
      // findChildViewById is generic, so the found view is cast to the declared type of this local
      // variable. A view with this id of another class, such as a plain TextView here, throws
      // ClassCastException instead of taking the null path.
      EditText edtDeliiveryItem = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliiveryItem == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
      // Assigned to TextView, matching the field. An EditText in the layout would also fit here,
      // because EditText extends TextView.
      TextView edtNewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewDropOffStar;
      TextView edtNewDropOffStar = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOffStar == null) {
        break missingId;
      }

      id = R.id.edtNewPickUp;
      TextView edtNewPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUp == null) {
        break missingId;
      }

      id = R.id.edtNewPickUpStar;
      TextView edtNewPickUpStar = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUpStar == null) {
        break missingId;
      }

      id = R.id.edtRecipientAddress;
      EditText edtRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRecipientAddress == null) {
        break missingId;
      }

      id = R.id.edtRecipientContact;
      EditText edtRecipientContact = ViewBindings.findChildViewById(rootView, id);
      if (edtRecipientContact == null) {
        break missingId;
      }

      id = R.id.edtRecipientName;
      EditText edtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (edtRecipientName == null) {
        break missingId;
      }

      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Lookups run top to bottom, and the first null decides the error. If both image2 and
      // txtSkip were absent, id would hold R.id.image2 when the break runs. txtSkip would never be
      // searched for, and the message would name image2 only.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackToSuperApp;
      ImageView imgBackToSuperApp = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToSuperApp == null) {
        break missingId;
      }

      id = R.id.imgEditLocations;
      ImageView imgEditLocations = ViewBindings.findChildViewById(rootView, id);
      if (imgEditLocations == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgParcelBackToVehicles;
      ImageView imgParcelBackToVehicles = ViewBindings.findChildViewById(rootView, id);
      if (imgParcelBackToVehicles == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // The found view is cast to CircleImageView at this assignment. An ordinary ImageView under
      // this id would fail with ClassCastException rather than with the missing-view error.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgScheduleRide;
      ImageView imgScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduleRide == null) {
        break missingId;
      }

      id = R.id.imgSideMenu;
      ImageView imgSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgSideMenu == null) {
        break missingId;
      }

      id = R.id.imgXmasHat;
      ImageView imgXmasHat = ViewBindings.findChildViewById(rootView, id);
      if (imgXmasHat == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      // Assigned to RelativeLayout, matching its field, unlike the LinearLayout type of the other
      // ll lookups around it.
      RelativeLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.llDriveMeDetails;
      LinearLayout llDriveMeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDriveMeDetails == null) {
        break missingId;
      }

      id = R.id.llDriverMe;
      LinearLayout llDriverMe = ViewBindings.findChildViewById(rootView, id);
      if (llDriverMe == null) {
        break missingId;
      }

      id = R.id.llDropOff;
      LinearLayout llDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llDropOff == null) {
        break missingId;
      }

      id = R.id.llLocationOffRecents;
      LinearLayout llLocationOffRecents = ViewBindings.findChildViewById(rootView, id);
      if (llLocationOffRecents == null) {
        break missingId;
      }

      id = R.id.llLocations;
      LinearLayout llLocations = ViewBindings.findChildViewById(rootView, id);
      if (llLocations == null) {
        break missingId;
      }

      id = R.id.llLocationsOff;
      LinearLayout llLocationsOff = ViewBindings.findChildViewById(rootView, id);
      if (llLocationsOff == null) {
        break missingId;
      }

      id = R.id.llLocationsShortcut;
      LinearLayout llLocationsShortcut = ViewBindings.findChildViewById(rootView, id);
      if (llLocationsShortcut == null) {
        break missingId;
      }

      id = R.id.llNotificationNew;
      RelativeLayout llNotificationNew = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationNew == null) {
        break missingId;
      }

      id = R.id.llParcelDetails;
      LinearLayout llParcelDetails = ViewBindings.findChildViewById(rootView, id);
      if (llParcelDetails == null) {
        break missingId;
      }

      id = R.id.llPickUp;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.llPlaces;
      LinearLayout llPlaces = ViewBindings.findChildViewById(rootView, id);
      if (llPlaces == null) {
        break missingId;
      }

      id = R.id.llRequestRide;
      LinearLayout llRequestRide = ViewBindings.findChildViewById(rootView, id);
      if (llRequestRide == null) {
        break missingId;
      }

      id = R.id.llRideMain;
      LinearLayout llRideMain = ViewBindings.findChildViewById(rootView, id);
      if (llRideMain == null) {
        break missingId;
      }

      id = R.id.mapView;
      // mapView is the 39th of the 68 lookups. If it alone is missing, the 38 before it have
      // already succeeded, including both nested bind calls, and the 29 after it are skipped.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progBarMain;
      ProgressBar progBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progBarMain == null) {
        break missingId;
      }

      id = R.id.progressBarGift;
      ProgressBar progressBarGift = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGift == null) {
        break missingId;
      }

      id = R.id.rdBRecipientLocationHome;
      // The two radio buttons and their group are each found by their own id under rootView, not
      // through the RadioGroup. Each of the three ids must therefore be present somewhere in the
      // tree.
      RadioButton rdBRecipientLocationHome = ViewBindings.findChildViewById(rootView, id);
      if (rdBRecipientLocationHome == null) {
        break missingId;
      }

      id = R.id.rdBRecipientLocationWork;
      RadioButton rdBRecipientLocationWork = ViewBindings.findChildViewById(rootView, id);
      if (rdBRecipientLocationWork == null) {
        break missingId;
      }

      id = R.id.rdGrpRecipientLocation;
      RadioGroup rdGrpRecipientLocation = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpRecipientLocation == null) {
        break missingId;
      }

      id = R.id.reclParcelSubCategories;
      RecyclerView reclParcelSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclParcelSubCategories == null) {
        break missingId;
      }

      id = R.id.reclPlaces;
      RecyclerView reclPlaces = ViewBindings.findChildViewById(rootView, id);
      if (reclPlaces == null) {
        break missingId;
      }

      id = R.id.reclRecents;
      RecyclerView reclRecents = ViewBindings.findChildViewById(rootView, id);
      if (reclRecents == null) {
        break missingId;
      }

      id = R.id.reclVehicles;
      // Cast to MaxHeightRecyclerView here. A plain RecyclerView under this id would throw
      // ClassCastException at this assignment instead of reporting a missing view.
      MaxHeightRecyclerView reclVehicles = ViewBindings.findChildViewById(rootView, id);
      if (reclVehicles == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.svParcelDetails;
      ScrollView svParcelDetails = ViewBindings.findChildViewById(rootView, id);
      if (svParcelDetails == null) {
        break missingId;
      }

      id = R.id.txtAddCorporateCode;
      TextView txtAddCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCorporateCode == null) {
        break missingId;
      }

      id = R.id.txtInfoBottom;
      TextView txtInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBottom == null) {
        break missingId;
      }

      id = R.id.txtLocationOffMessage;
      TextView txtLocationOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationOffMessage == null) {
        break missingId;
      }

      id = R.id.txtLocationOffTitle;
      TextView txtLocationOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationOffTitle == null) {
        break missingId;
      }

      id = R.id.txtLocatoinOffEnterPickup;
      TextView txtLocatoinOffEnterPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatoinOffEnterPickup == null) {
        break missingId;
      }

      id = R.id.txtPackageGuidelines;
      TextView txtPackageGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageGuidelines == null) {
        break missingId;
      }

      id = R.id.txtParcelContinue;
      TextView txtParcelContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtParcelContinue == null) {
        break missingId;
      }

      id = R.id.txtRequestRide;
      TextView txtRequestRide = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestRide == null) {
        break missingId;
      }

      id = R.id.txtScheduleRide;
      TextView txtScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleRide == null) {
        break missingId;
      }

      id = R.id.txtScheduleRideInfo;
      TextView txtScheduleRideInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleRideInfo == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtSubmitToApprover;
      TextView txtSubmitToApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitToApprover == null) {
        break missingId;
      }

      id = R.id.txtTextChangeLocation;
      TextView txtTextChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTextChangeLocation == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      TextView txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      id = R.id.txtTurnOnLocation;
      TextView txtTurnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTurnOnLocation == null) {
        break missingId;
      }

      id = R.id.txtViewApproved;
      // Last of the 68 lookups. Passing this check means every local holds a non-null view or
      // binding, which is what lets the constructor skip checks of its own.
      TextView txtViewApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtViewApproved == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here. A root of another class therefore throws
      // ClassCastException after every lookup and both nested bind calls have already run. The
      // arguments follow the constructor's parameter order exactly.
      return new ContentStarboyHuaweiBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          binding_bottomSheetRequestDetails, edtDeliiveryItem, edtNewDropOff, edtNewDropOffStar,
          edtNewPickUp, edtNewPickUpStar, edtRecipientAddress, edtRecipientContact, edtRecipientName,
          giftCount, giftTitle, image1, image2, image3,
          imgBack, imgBackToSuperApp, imgEditLocations, imgLocation, imgParcelBackToVehicles,
          imgProfile, imgScheduleRide, imgSideMenu, imgXmasHat, llCountdown,
          llDriveMeDetails, llDriverMe, llDropOff, llLocationOffRecents, llLocations,
          llLocationsOff, llLocationsShortcut, llNotificationNew, llParcelDetails, llPickUp,
          llPlaces, llRequestRide, llRideMain, mapView, progBarMain,
          progressBarGift, rdBRecipientLocationHome, rdBRecipientLocationWork, rdGrpRecipientLocation, reclParcelSubCategories,
          reclPlaces, reclRecents, reclVehicles, rlHeader, svParcelDetails,
          txtAddCorporateCode, txtInfoBottom, txtLocationOffMessage, txtLocationOffTitle, txtLocatoinOffEnterPickup,
          txtPackageGuidelines, txtParcelContinue, txtRequestRide, txtScheduleRide, txtScheduleRideInfo,
          txtSkip, txtSubmitToApprover, txtTextChangeLocation, txtTitle, txtTitleDropOff,
          txtTitlePickup, txtTurnOnLocation, txtViewApproved);
    }
    // Only reached through a break, so id still holds the identifier of the first lookup that
    // failed. getResourceName gives the full "package:type/entry" form, so a missing mapView is
    // reported as "Missing required view with ID: com.norvebex.littlecabrider:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither the signature of bind nor that of
    // inflate declares it. A caller that wants to recover from a layout with a missing view must
    // catch this type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
