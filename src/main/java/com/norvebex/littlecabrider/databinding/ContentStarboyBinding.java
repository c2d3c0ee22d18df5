/*
 * Gives typed access to every view in the content_starboy layout through final fields, so callers
 * never look up these views by id themselves. An instance comes from an inflate overload, which
 * inflates the layout and hands its root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks up each required id in a fixed order, wraps two included
 * sub-layouts in their own binding classes, and passes every result to the private constructor.
 * The first id that is not found stops the lookups and raises a NullPointerException naming that
 * id. After construction no field changes, so each instance stays tied to the one view tree it was
 * built from.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose one required method is getRoot; because the constructor is
 * private, instances are created only by bind, either directly or through inflate.
 */
public final class ContentStarboyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the given root view to
   * CoordinatorLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a View but a nested binding, built by DialogBottomsheetCarsBinding.bind over the view
   * found at bottom_sheet, so the views inside that sub-layout are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final DialogBottomsheetCarsBinding bottomSheet;

  /**
   * Also a nested binding, made by RequestdetailsStarboyBinding.bind from the view at
   * bottom_sheet_request_details; it is non-null for the same reason as every other field, since
   * bind returns only after it exists.
   */
  @NonNull
  public final RequestdetailsStarboyBinding bottomSheetRequestDetails;

  /**
   * Each field takes its name from the id bind looks up for it, with underscores turned into camel
   * case as bottom_sheet becomes bottomSheet, so an id renamed in the layout means a renamed field
   * for every user of this class.
   */
  @NonNull
  public final EditText edtDeliiveryItem;

  /**
   * Typed TextView even though its name starts with edt like the EditText fields; the declared
   * type follows the layout element, so code using it sees only TextView methods.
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
   * Uses the circle image view class from the de.hdodenhof library, a subclass of ImageView; the
   * layout must declare that class at this id, or the typed lookup in bind fails.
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
   * A RelativeLayout despite the ll prefix it shares with the LinearLayout fields;
   * llNotificationNew below is the same, so the declared type, not the name, tells which layout
   * class to expect.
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

  @NonNull
  public final RelativeLayout mapRootContainer;

  @NonNull
  public final ProgressBar progBarMain;

  @NonNull
  public final ProgressBar progressBarGift;

  @NonNull
  public final RadioButton rdBRecipientLocationHome;

  @NonNull
  public final RadioButton rdBRecipientLocationWork;

  /**
   * Bound by its own id lookup, apart from the two RadioButton fields above it; bind checks only
   * that each id exists and does not check how these views nest.
   */
  @NonNull
  public final RadioGroup rdGrpRecipientLocation;

  /**
   * A plain RecyclerView, like reclPlaces and reclRecents; only reclVehicles is declared with the
   * custom MaxHeightRecyclerView subclass.
   */
  @NonNull
  public final RecyclerView reclParcelSubCategories;

  @NonNull
  public final RecyclerView reclPlaces;

  @NonNull
  public final RecyclerView reclRecents;

  /**
   * Declared as the app's MaxHeightRecyclerView, so the layout must use that class at
   * reclVehicles; callers get its own methods as well as RecyclerView's without casting.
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
  public final TextView txtPackageGuidelinesLabel;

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

  /**
   * Last of the 69 public fields; each one matches one lookup in bind and one constructor
   * parameter, in the same order in all three places.
   */
  @NonNull
  public final TextView txtViewApproved;

  private ContentStarboyBinding(@NonNull CoordinatorLayout rootView,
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
      @NonNull RelativeLayout mapRootContainer, @NonNull ProgressBar progBarMain,
      @NonNull ProgressBar progressBarGift, @NonNull RadioButton rdBRecipientLocationHome,
      @NonNull RadioButton rdBRecipientLocationWork, @NonNull RadioGroup rdGrpRecipientLocation,
      @NonNull RecyclerView reclParcelSubCategories, @NonNull RecyclerView reclPlaces,
      @NonNull RecyclerView reclRecents, @NonNull MaxHeightRecyclerView reclVehicles,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView svParcelDetails,
      @NonNull TextView txtAddCorporateCode, @NonNull TextView txtInfoBottom,
      @NonNull TextView txtLocationOffMessage, @NonNull TextView txtLocationOffTitle,
      @NonNull TextView txtLocatoinOffEnterPickup, @NonNull TextView txtPackageGuidelines,
      @NonNull TextView txtPackageGuidelinesLabel, @NonNull TextView txtParcelContinue,
      @NonNull TextView txtRequestRide, @NonNull TextView txtScheduleRide,
      @NonNull TextView txtScheduleRideInfo, @NonNull TextView txtSkip,
      @NonNull TextView txtSubmitToApprover, @NonNull TextView txtTextChangeLocation,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleDropOff,
      @NonNull TextView txtTitlePickup, @NonNull TextView txtTurnOnLocation,
      @NonNull TextView txtViewApproved) {
    // Plain assignments in parameter order; since most parameters share a type such as TextView, a
    // swapped pair here would still compile but would wire a field to the wrong view.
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
    this.mapRootContainer = mapRootContainer;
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
    this.txtPackageGuidelinesLabel = txtPackageGuidelinesLabel;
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
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use the root's own
   * methods without a cast; it returns the same stored instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the layout's root is not attached anywhere, and its
   * layout_ attributes are not resolved against a parent; the caller must attach getRoot itself.
   */
  @NonNull
  public static ContentStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it receives the new root through
   * addView; with false, parent only supplies layout parameters and may be null.
   */
  @NonNull
  public static ContentStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root
    // rather than parent; with true it would return parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.content_starboy, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as letting the inflater attach,
      // while keeping root as the value handed to bind.
      parent.addView(root);
    }
    // bind runs after the view is attached, so when attachToParent is true and an id is missing,
    // the exception is thrown with root already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate. A missing id throws
   * NullPointerException, a root that is not a CoordinatorLayout fails the cast at the return, and
   * a view of the wrong class under an id fails its typed assignment.
   */
  @NonNull
  public static ContentStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: each break missingId jumps past the return to the code after the block, so
    // that code runs only when a lookup came back null.
    missingId: {
      id = R.id.bottom_sheet;
      // The same lookup helper serves both the included sub-layouts and the plain views; here the
      // found view is checked for null before being handed to the nested bind.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by DialogBottomsheetCarsBinding.bind
      // passes out of this bind unchanged, before any later id is checked.
      DialogBottomsheetCarsBinding binding_bottomSheet = DialogBottomsheetCarsBinding.bind(bottomSheet);

      // Lookup order decides which id gets reported: if both edtNewPickUp and txtSkip were
      // missing, the first break comes at edtNewPickUp, so only that name appears in the message.
      id = R.id.bottom_sheet_request_details;
      View bottomSheetRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRequestDetails == null) {
        break missingId;
      }
      RequestdetailsStarboyBinding binding_bottomSheetRequestDetails = RequestdetailsStarboyBinding.bind(bottomSheetRequestDetails);

      id = R.id.edtDeliiveryItem;
      // findChildViewById returns a generic type fixed by this assignment, so a view of another
      // class under this id fails with ClassCastException instead of taking the missing-view path.
      EditText edtDeliiveryItem = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliiveryItem == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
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
      // Assigned as CircleImageView, so an ordinary ImageView under imgProfile would fail the cast
      // here even though the id exists.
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

      // Like every other lookup here, this one is required: a layout variant without this id makes
      // bind throw rather than return a binding with a null field.
      id = R.id.mapRootContainer;
      RelativeLayout mapRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapRootContainer == null) {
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
      // The typed assignment needs the view at reclVehicles to be a MaxHeightRecyclerView; a plain
      // RecyclerView there would pass the null check but fail the cast.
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

      id = R.id.txtPackageGuidelinesLabel;
      TextView txtPackageGuidelinesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageGuidelinesLabel == null) {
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

      // The generic name txtTitle is looked up like every other id; nothing here keeps it apart
      // from txtTitleDropOff or txtTitlePickup, which have ids of their own.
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

      // Final lookup; passing this check means all 69 lookups found a view, which is the only way
      // to reach the return below.
      id = R.id.txtViewApproved;
      TextView txtViewApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtViewApproved == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after every lookup, so a root of the wrong class
      // that is also missing an id reports the missing id first. Argument order must match the
      // constructor's parameter list exactly.
      return new ContentStarboyBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          binding_bottomSheetRequestDetails, edtDeliiveryItem, edtNewDropOff, edtNewDropOffStar,
          edtNewPickUp, edtNewPickUpStar, edtRecipientAddress, edtRecipientContact,
          edtRecipientName, giftCount, giftTitle, image1, image2, image3, imgBack,
          imgBackToSuperApp, imgEditLocations, imgLocation, imgParcelBackToVehicles, imgProfile,
          imgScheduleRide, imgSideMenu, imgXmasHat, llCountdown, llDriveMeDetails, llDriverMe,
          llDropOff, llLocationOffRecents, llLocations, llLocationsOff, llLocationsShortcut,
          llNotificationNew, llParcelDetails, llPickUp, llPlaces, llRequestRide, llRideMain,
          mapRootContainer, progBarMain, progressBarGift, rdBRecipientLocationHome,
          rdBRecipientLocationWork, rdGrpRecipientLocation, reclParcelSubCategories, reclPlaces,
          reclRecents, reclVehicles, rlHeader, svParcelDetails, txtAddCorporateCode, txtInfoBottom,
          txtLocationOffMessage, txtLocationOffTitle, txtLocatoinOffEnterPickup,
          txtPackageGuidelines, txtPackageGuidelinesLabel, txtParcelContinue, txtRequestRide,
          txtScheduleRide, txtScheduleRideInfo, txtSkip, txtSubmitToApprover,
          txtTextChangeLocation, txtTitle, txtTitleDropOff, txtTitlePickup, txtTurnOnLocation,
          txtViewApproved);
    }
    // Reached only through a break, so id still holds the one lookup that failed. getResourceName
    // turns it into the full "package:type/entry" form. For example, a missing pickup field gives
    // "com.norvebex.littlecabrider:id/edtNewPickUp".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and callers see
    // it only if they catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
