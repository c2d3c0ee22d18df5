/*
 * Holds typed references to the views of the dialog_bottomsheet_schoolregister layout, so callers
 * can reach each child without their own lookups. Callers get an instance only through the inflate
 * overloads or bind. The inflate overloads turn the layout into a view tree and hand its root to
 * bind, which looks up each required child by ID and passes them all to the private constructor.
 * The root LinearLayout is exposed twice, through getRoot and through the bottomsheetLeave field.
 * A layout lacking any required ID makes bind throw instead of returning a partly filled object,
 * so a constructed instance has no null view fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class DialogBottomsheetSchoolregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomsheetLeave;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final EditText edtMerchantCode;

  @NonNull
  public final EditText edtStudentIDNumber;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMerchantLogo;

  @NonNull
  public final ImageView imgMerchantQR;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final LinearLayout llCampusesDropdown;

  @NonNull
  public final LinearLayout llCoursesDropdown;

  @NonNull
  public final LinearLayout llExtraFields;

  @NonNull
  public final LinearLayout llInstitutionsDropdown;

  @NonNull
  public final RelativeLayout llMerchantCode;

  @NonNull
  public final LinearLayout llMerchantDetails;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final TextView txtCampusesSelection;

  @NonNull
  public final TextView txtCoursesSelection;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtInstitutionsSelection;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtMerchantName;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValidateMerchant;

  /**
   * Private so that only bind can build an instance, after it has found every view; the
   * constructor only stores references and checks nothing itself.
   */
  private DialogBottomsheetSchoolregisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetLeave, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull LinearLayout constraintLayout,
      @NonNull EditText edtMerchantCode, @NonNull EditText edtStudentIDNumber,
      @NonNull ImageView imgClose, @NonNull ImageView imgMerchantLogo,
      @NonNull ImageView imgMerchantQR, @NonNull ImageView imgRefreshBalance,
      @NonNull LinearLayout llCampusesDropdown, @NonNull LinearLayout llCoursesDropdown,
      @NonNull LinearLayout llExtraFields, @NonNull LinearLayout llInstitutionsDropdown,
      @NonNull RelativeLayout llMerchantCode, @NonNull LinearLayout llMerchantDetails,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llRefreshBalance,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull ScrollView scrollMain,
      @NonNull TextView txtCampusesSelection, @NonNull TextView txtCoursesSelection,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtInstitutionsSelection,
      @NonNull TextView txtLoadWallet, @NonNull TextView txtMerchantName,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtRefreshBalance,
      @NonNull TextView txtTitle, @NonNull TextView txtValidateMerchant) {
    this.rootView = rootView;
    this.bottomsheetLeave = bottomsheetLeave;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.constraintLayout = constraintLayout;
    this.edtMerchantCode = edtMerchantCode;
    this.edtStudentIDNumber = edtStudentIDNumber;
    this.imgClose = imgClose;
    this.imgMerchantLogo = imgMerchantLogo;
    this.imgMerchantQR = imgMerchantQR;
    this.imgRefreshBalance = imgRefreshBalance;
    this.llCampusesDropdown = llCampusesDropdown;
    this.llCoursesDropdown = llCoursesDropdown;
    this.llExtraFields = llExtraFields;
    this.llInstitutionsDropdown = llInstitutionsDropdown;
    this.llMerchantCode = llMerchantCode;
    this.llMerchantDetails = llMerchantDetails;
    this.llPaymentMode = llPaymentMode;
    this.llRefreshBalance = llRefreshBalance;
    this.materialPaymentMode = materialPaymentMode;
    this.scrollMain = scrollMain;
    this.txtCampusesSelection = txtCampusesSelection;
    this.txtCoursesSelection = txtCoursesSelection;
    this.txtGrandTotal = txtGrandTotal;
    this.txtInstitutionsSelection = txtInstitutionsSelection;
    this.txtLoadWallet = txtLoadWallet;
    this.txtMerchantName = txtMerchantName;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtTitle = txtTitle;
    this.txtValidateMerchant = txtValidateMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetSchoolregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetSchoolregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterward. Passing parent still
    // lets the inflater build layout params for the root, while the returned view stays the layout
    // root rather than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_schoolregister, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetSchoolregisterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-ID check is reached.
    LinearLayout bottomsheetLeave = (LinearLayout) rootView;

    // Set before every lookup so that, when a lookup fails, it still holds the ID that was not
    // found for the error path after the block.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor
    // call. Lookups run in field order, so if both edtMerchantCode and txtTitle were absent, the
    // message would name edtMerchantCode.
    missingId: {
      id = R.id.cardProceed;
      // Searches the root's descendants and returns null when none has this ID. The result is cast
      // to the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking to the error path.
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edtMerchantCode;
      EditText edtMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantCode == null) {
        break missingId;
      }

      id = R.id.edtStudentIDNumber;
      EditText edtStudentIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentIDNumber == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMerchantLogo;
      ImageView imgMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchantLogo == null) {
        break missingId;
      }

      id = R.id.imgMerchantQR;
      ImageView imgMerchantQR = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchantQR == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llCampusesDropdown;
      LinearLayout llCampusesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llCampusesDropdown == null) {
        break missingId;
      }

      id = R.id.llCoursesDropdown;
      LinearLayout llCoursesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llCoursesDropdown == null) {
        break missingId;
      }

      id = R.id.llExtraFields;
      LinearLayout llExtraFields = ViewBindings.findChildViewById(rootView, id);
      if (llExtraFields == null) {
        break missingId;
      }

      id = R.id.llInstitutionsDropdown;
      LinearLayout llInstitutionsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llInstitutionsDropdown == null) {
        break missingId;
      }

      id = R.id.llMerchantCode;
      // Declared as RelativeLayout, unlike the other ll-prefixed containers, so the view with this
      // ID must be a RelativeLayout or the assignment's cast fails.
      RelativeLayout llMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCode == null) {
        break missingId;
      }

      id = R.id.llMerchantDetails;
      LinearLayout llMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDetails == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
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

      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.txtCampusesSelection;
      TextView txtCampusesSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtCampusesSelection == null) {
        break missingId;
      }

      id = R.id.txtCoursesSelection;
      TextView txtCoursesSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtCoursesSelection == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtInstitutionsSelection;
      TextView txtInstitutionsSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtInstitutionsSelection == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtMerchantName;
      TextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValidateMerchant;
      TextView txtValidateMerchant = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateMerchant == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is passed both as the root and, through
      // bottomsheetLeave, as a named field.
      return new DialogBottomsheetSchoolregisterBinding((LinearLayout) rootView,
          bottomsheetLeave, cardProceed, cardProgressBar, constraintLayout, edtMerchantCode,
          edtStudentIDNumber, imgClose, imgMerchantLogo, imgMerchantQR, imgRefreshBalance,
          llCampusesDropdown, llCoursesDropdown, llExtraFields, llInstitutionsDropdown,
          llMerchantCode, llMerchantDetails, llPaymentMode, llRefreshBalance, materialPaymentMode,
          scrollMain, txtCampusesSelection, txtCoursesSelection, txtGrandTotal,
          txtInstitutionsSelection, txtLoadWallet, txtMerchantName, txtMessage, txtOkay,
          txtRefreshBalance, txtTitle, txtValidateMerchant);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:id/entry, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
