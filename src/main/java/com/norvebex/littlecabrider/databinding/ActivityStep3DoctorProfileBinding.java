/*
 * Holds typed references to every named view of the activity_step3__doctor_profile layout, whose
 * root is a LinearLayout, so callers reach views through fields instead of repeated id lookups.
 * Either inflate overload inflates the layout and hands its root to bind, and bind may also be
 * called directly on a view that is already inflated. bind looks up each id in turn under the root
 * and, only when all are found, passes them to the private constructor, which stores them in final
 * fields. If any id is absent, no binding is built and a NullPointerException naming that id is
 * thrown.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Btn;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change: every field is final and set once by the private constructor, so a
 * binding can be obtained only from bind or one of the inflate methods.
 */
public final class ActivityStep3DoctorProfileBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the exact view given to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the view found under the root by the id of the same name; bind
   * finds all of them before construction, so none is null on a finished binding.
   */
  @NonNull
  public final Btn btnCancel;

  @NonNull
  public final Btn btnProceed;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardBook;

  @NonNull
  public final CardView cardClinic;

  @NonNull
  public final CardView cardMorningBooking;

  @NonNull
  public final CardView cardPaymentOptions;

  @NonNull
  public final CardView cardSpeciality;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final CircleImageView imgProfilePicture;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llDeliveryNotes;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPaymentOptions;

  /**
   * Typed RelativeLayout, unlike the other fields whose names start with ll; this type, the
   * constructor parameter and the local in bind must all match the layout's element for this id.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final RecyclerView reclMorningTimings;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBook;

  @NonNull
  public final TextView txtClientsServed;

  @NonNull
  public final TextView txtClinicName;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtConsultation;

  @NonNull
  public final TextView txtConsultationTitle;

  @NonNull
  public final TextView txtConsultingFees;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPromoCode;

  @NonNull
  public final TextView txtPromoCodeValue;

  @NonNull
  public final TextView txtQualifications;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtSelectBooking;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtTagLine;

  @NonNull
  public final TextView txtTitleHeader;

  /**
   * Private so that only bind constructs a binding, and only after every lookup has returned a
   * view; the parameter order must stay in step with the argument list in bind, since many
   * parameters share a type and a swap would compile but bind the wrong view.
   */
  private ActivityStep3DoctorProfileBinding(@NonNull LinearLayout rootView, @NonNull Btn btnCancel,
      @NonNull Btn btnProceed, @NonNull CardView cardAbout, @NonNull CardView cardBook,
      @NonNull CardView cardClinic, @NonNull CardView cardMorningBooking,
      @NonNull CardView cardPaymentOptions, @NonNull CardView cardSpeciality,
      @NonNull EditText edtNotes, @NonNull EditText edtPromoCode,
      @NonNull CircleImageView imgProfilePicture, @NonNull ImageView imgRefreshBalance,
      @NonNull ImageView imgTitle, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llDeliveryNotes, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llPaymentOptions,
      @NonNull RelativeLayout llPromo, @NonNull LinearLayout llRefreshBalance,
      @NonNull MaterialBetterSpinner materialPaymentMode,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull RecyclerView reclMorningTimings,
      @NonNull ScrollView scrollView, @NonNull TextView txtAddress, @NonNull TextView txtBook,
      @NonNull TextView txtClientsServed, @NonNull TextView txtClinicName,
      @NonNull TextView txtConfirm, @NonNull TextView txtConsultation,
      @NonNull TextView txtConsultationTitle, @NonNull TextView txtConsultingFees,
      @NonNull TextView txtDetails, @NonNull TextView txtGrandTotal,
      @NonNull TextView txtLoadWallet, @NonNull TextView txtName, @NonNull TextView txtPromoCode,
      @NonNull TextView txtPromoCodeValue, @NonNull TextView txtQualifications,
      @NonNull TextView txtRefreshBalance, @NonNull TextView txtSelectBooking,
      @NonNull TextView txtServiceName, @NonNull TextView txtTagLine,
      @NonNull TextView txtTitleHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.cardAbout = cardAbout;
    this.cardBook = cardBook;
    this.cardClinic = cardClinic;
    this.cardMorningBooking = cardMorningBooking;
    this.cardPaymentOptions = cardPaymentOptions;
    this.cardSpeciality = cardSpeciality;
    this.edtNotes = edtNotes;
    this.edtPromoCode = edtPromoCode;
    this.imgProfilePicture = imgProfilePicture;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgTitle = imgTitle;
    this.llCalendar = llCalendar;
    this.llDeliveryNotes = llDeliveryNotes;
    this.llFooter = llFooter;
    this.llPaymentMode = llPaymentMode;
    this.llPaymentOptions = llPaymentOptions;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.materialPaymentMode = materialPaymentMode;
    this.ratingBarDoctor = ratingBarDoctor;
    this.reclMorningTimings = reclMorningTimings;
    this.scrollView = scrollView;
    this.txtAddress = txtAddress;
    this.txtBook = txtBook;
    this.txtClientsServed = txtClientsServed;
    this.txtClinicName = txtClinicName;
    this.txtConfirm = txtConfirm;
    this.txtConsultation = txtConsultation;
    this.txtConsultationTitle = txtConsultationTitle;
    this.txtConsultingFees = txtConsultingFees;
    this.txtDetails = txtDetails;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtName = txtName;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtQualifications = txtQualifications;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtSelectBooking = txtSelectBooking;
    this.txtServiceName = txtServiceName;
    this.txtTagLine = txtTagLine;
    this.txtTitleHeader = txtTitleHeader;
  }

  /**
   * Returns the view passed to bind, which on the inflate paths is the inflated layout root, never
   * the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityStep3DoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds its views; a non-null parent lets
   * the inflater build the root's layout parameters even when attachToParent is false.
   */
  @NonNull
  public static ActivityStep3DoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; with true,
    // LayoutInflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_step3__doctor_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if an id is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout. Lookups run in field order and
   * stop at the first id that cannot be found, so only that one is reported even if several are
   * absent.
   */
  @NonNull
  public static ActivityStep3DoctorProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break missingId skips the rest of the block, including the return, and lands on the code
    // after it with id still holding the id that failed.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so the found view is cast to the declared local type on
      // assignment; a view of another class under this id throws ClassCastException instead of
      // reaching the missing-id path.
      Btn btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Btn btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      CardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardBook;
      CardView cardBook = ViewBindings.findChildViewById(rootView, id);
      if (cardBook == null) {
        break missingId;
      }

      // Worked case: for a layout lacking cardClinic, the four lookups above succeed, this one
      // returns null, and control jumps to the throw with id equal to R.id.cardClinic.
      id = R.id.cardClinic;
      CardView cardClinic = ViewBindings.findChildViewById(rootView, id);
      if (cardClinic == null) {
        break missingId;
      }

      id = R.id.cardMorningBooking;
      CardView cardMorningBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardMorningBooking == null) {
        break missingId;
      }

      id = R.id.cardPaymentOptions;
      CardView cardPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentOptions == null) {
        break missingId;
      }

      id = R.id.cardSpeciality;
      CardView cardSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeciality == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgProfilePicture;
      CircleImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePicture == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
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

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPaymentOptions;
      LinearLayout llPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentOptions == null) {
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

      id = R.id.ratingBarDoctor;
      AppCompatRatingBar ratingBarDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.reclMorningTimings;
      RecyclerView reclMorningTimings = ViewBindings.findChildViewById(rootView, id);
      if (reclMorningTimings == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBook;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      id = R.id.txtClientsServed;
      TextView txtClientsServed = ViewBindings.findChildViewById(rootView, id);
      if (txtClientsServed == null) {
        break missingId;
      }

      id = R.id.txtClinicName;
      TextView txtClinicName = ViewBindings.findChildViewById(rootView, id);
      if (txtClinicName == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtConsultation;
      TextView txtConsultation = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultation == null) {
        break missingId;
      }

      id = R.id.txtConsultationTitle;
      TextView txtConsultationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationTitle == null) {
        break missingId;
      }

      id = R.id.txtConsultingFees;
      TextView txtConsultingFees = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultingFees == null) {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      id = R.id.txtQualifications;
      TextView txtQualifications = ViewBindings.findChildViewById(rootView, id);
      if (txtQualifications == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtSelectBooking;
      TextView txtSelectBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBooking == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txtTagLine;
      TextView txtTagLine = ViewBindings.findChildViewById(rootView, id);
      if (txtTagLine == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local declared in this block is non-null.
      id = R.id.txtTitleHeader;
      TextView txtTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHeader == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root type throws ClassCastException here, after every child lookup
      // has passed.
      return new ActivityStep3DoctorProfileBinding((LinearLayout) rootView, btnCancel, btnProceed,
          cardAbout, cardBook, cardClinic, cardMorningBooking, cardPaymentOptions, cardSpeciality,
          edtNotes, edtPromoCode, imgProfilePicture, imgRefreshBalance, imgTitle, llCalendar,
          llDeliveryNotes, llFooter, llPaymentMode, llPaymentOptions, llPromo, llRefreshBalance,
          materialPaymentMode, ratingBarDoctor, reclMorningTimings, scrollView, txtAddress, txtBook,
          txtClientsServed, txtClinicName, txtConfirm, txtConsultation, txtConsultationTitle,
          txtConsultingFees, txtDetails, txtGrandTotal, txtLoadWallet, txtName, txtPromoCode,
          txtPromoCodeValue, txtQualifications, txtRefreshBalance, txtSelectBooking,
          txtServiceName, txtTagLine, txtTitleHeader);
    }
    // getResourceName gives the full name in package:type/entry form, so the cardClinic case
    // traced above yields com.norvebex.littlecabrider:id/cardClinic.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and out of both inflate overloads unless a caller
    // catches it; the message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
