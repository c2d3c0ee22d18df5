/*
 * Holds typed references to the views of the dialog_bottomsheet_leave layout, so callers can reach
 * them without their own lookups. An instance comes from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind on a root that is already
 * inflated. bind looks up each required child by resource ID in a fixed order and stops at the
 * first absent one with a NullPointerException that names it, so a returned binding never holds a
 * null view. The class keeps no other state, and its fields are final and assigned once.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances can only be built through bind, because the constructor is private; implementing
 * ViewBinding lets code that knows only that interface reach the top view through getRoot.
 */
public final class DialogBottomsheetLeaveBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given root to
   * LinearLayout, so a layout whose top view is another type fails before any child lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * it can never trigger the missing-ID error.
   */
  @NonNull
  public final LinearLayout bottomsheetLeave;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddDocuments;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llHandover;

  @NonNull
  public final LinearLayout llLeaveDays;

  @NonNull
  public final LinearLayout llLeaveDocument;

  @NonNull
  public final LinearLayout llLeaveDocuments;

  @NonNull
  public final LinearLayout llOldDates;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final RecyclerView reclDocuments;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * The MaterialBetterSpinner fields from here to spnTo are found like plain views; this class
   * attaches no adapter or listener to them, so callers set those up after binding.
   */
  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final MaterialBetterSpinner spnFrom;

  @NonNull
  public final MaterialBetterSpinner spnLeaveDuration;

  @NonNull
  public final MaterialBetterSpinner spnLeaveReason;

  @NonNull
  public final MaterialBetterSpinner spnLeaveType;

  @NonNull
  public final MaterialBetterSpinner spnTo;

  @NonNull
  public final TextView txtHalfDayNote;

  @NonNull
  public final TextView txtHandover;

  @NonNull
  public final TextView txtLabelLeaveDays;

  @NonNull
  public final TextView txtLblHandover;

  @NonNull
  public final TextView txtLblLeaveDocument;

  @NonNull
  public final TextView txtLeaveDays;

  @NonNull
  public final TextView txtLeaveDocument;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Every argument must be non-null, which bind guarantees by checking each lookup first; the
   * argument order in bind's call must match this list, because many neighbouring parameters share
   * a type and a swapped pair would still compile.
   */
  private DialogBottomsheetLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetLeave, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull ImageView imgClose,
      @NonNull LinearLayout llAddDocuments, @NonNull LinearLayout llFrom,
      @NonNull LinearLayout llHandover, @NonNull LinearLayout llLeaveDays,
      @NonNull LinearLayout llLeaveDocument, @NonNull LinearLayout llLeaveDocuments,
      @NonNull LinearLayout llOldDates, @NonNull LinearLayout llTo,
      @NonNull RecyclerView reclDocuments, @NonNull ScrollView scrollMain,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull MaterialBetterSpinner spnFrom,
      @NonNull MaterialBetterSpinner spnLeaveDuration, @NonNull MaterialBetterSpinner spnLeaveReason,
      @NonNull MaterialBetterSpinner spnLeaveType, @NonNull MaterialBetterSpinner spnTo,
      @NonNull TextView txtHalfDayNote, @NonNull TextView txtHandover,
      @NonNull TextView txtLabelLeaveDays, @NonNull TextView txtLblHandover,
      @NonNull TextView txtLblLeaveDocument, @NonNull TextView txtLeaveDays,
      @NonNull TextView txtLeaveDocument, @NonNull TextView txtMessage, @NonNull TextView txtOkay,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomsheetLeave = bottomsheetLeave;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.imgClose = imgClose;
    this.llAddDocuments = llAddDocuments;
    this.llFrom = llFrom;
    this.llHandover = llHandover;
    this.llLeaveDays = llLeaveDays;
    this.llLeaveDocument = llLeaveDocument;
    this.llLeaveDocuments = llLeaveDocuments;
    this.llOldDates = llOldDates;
    this.llTo = llTo;
    this.reclDocuments = reclDocuments;
    this.scrollMain = scrollMain;
    this.spnDepartment = spnDepartment;
    this.spnFrom = spnFrom;
    this.spnLeaveDuration = spnLeaveDuration;
    this.spnLeaveReason = spnLeaveReason;
    this.spnLeaveType = spnLeaveType;
    this.spnTo = spnTo;
    this.txtHalfDayNote = txtHalfDayNote;
    this.txtHandover = txtHandover;
    this.txtLabelLeaveDays = txtLabelLeaveDays;
    this.txtLblHandover = txtLblHandover;
    this.txtLblLeaveDocument = txtLblLeaveDocument;
    this.txtLeaveDays = txtLeaveDays;
    this.txtLeaveDocument = txtLeaveDocument;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * caller must attach the returned root somewhere itself.
   */
  @NonNull
  public static DialogBottomsheetLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters during inflation. The view is always inflated
   * detached and then added by hand, because an attaching inflate would return the parent, and
   * bind needs the layout's own root. parent must be non-null when attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static DialogBottomsheetLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottomsheet_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetLeaveBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips the constructor,
    // so the return is reached only when all 29 child lookups succeed.
    missingId: {
      // Throws ClassCastException, not the missing-ID error, when the layout's top view is not a
      // LinearLayout.
      LinearLayout bottomsheetLeave = (LinearLayout) rootView;

      id = R.id.cardProceed;
      // findChildViewById returns null when no view under rootView carries the ID. The result goes
      // into the declared type through an implicit cast, so a view of another class under this ID
      // fails here with ClassCastException rather than taking the missing-ID path.
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llAddDocuments;
      LinearLayout llAddDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llAddDocuments == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llHandover;
      LinearLayout llHandover = ViewBindings.findChildViewById(rootView, id);
      if (llHandover == null) {
        break missingId;
      }

      id = R.id.llLeaveDays;
      LinearLayout llLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveDays == null) {
        break missingId;
      }

      id = R.id.llLeaveDocument;
      LinearLayout llLeaveDocument = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveDocument == null) {
        break missingId;
      }

      id = R.id.llLeaveDocuments;
      LinearLayout llLeaveDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveDocuments == null) {
        break missingId;
      }

      id = R.id.llOldDates;
      LinearLayout llOldDates = ViewBindings.findChildViewById(rootView, id);
      if (llOldDates == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      // This class sets no adapter on reclDocuments; callers attach one after binding before it
      // can show items.
      id = R.id.reclDocuments;
      RecyclerView reclDocuments = ViewBindings.findChildViewById(rootView, id);
      if (reclDocuments == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.spnFrom;
      MaterialBetterSpinner spnFrom = ViewBindings.findChildViewById(rootView, id);
      if (spnFrom == null) {
        break missingId;
      }

      id = R.id.spnLeaveDuration;
      MaterialBetterSpinner spnLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnLeaveDuration == null) {
        break missingId;
      }

      id = R.id.spnLeaveReason;
      MaterialBetterSpinner spnLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (spnLeaveReason == null) {
        break missingId;
      }

      id = R.id.spnLeaveType;
      MaterialBetterSpinner spnLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spnLeaveType == null) {
        break missingId;
      }

      id = R.id.spnTo;
      MaterialBetterSpinner spnTo = ViewBindings.findChildViewById(rootView, id);
      if (spnTo == null) {
        break missingId;
      }

      // The lookups run in the order written here, so when several views are absent, the error
      // always reports the earliest one in this sequence.
      id = R.id.txtHalfDayNote;
      TextView txtHalfDayNote = ViewBindings.findChildViewById(rootView, id);
      if (txtHalfDayNote == null) {
        break missingId;
      }

      id = R.id.txtHandover;
      TextView txtHandover = ViewBindings.findChildViewById(rootView, id);
      if (txtHandover == null) {
        break missingId;
      }

      id = R.id.txtLabelLeaveDays;
      TextView txtLabelLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelLeaveDays == null) {
        break missingId;
      }

      id = R.id.txtLblHandover;
      TextView txtLblHandover = ViewBindings.findChildViewById(rootView, id);
      if (txtLblHandover == null) {
        break missingId;
      }

      id = R.id.txtLblLeaveDocument;
      TextView txtLblLeaveDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtLblLeaveDocument == null) {
        break missingId;
      }

      id = R.id.txtLeaveDays;
      TextView txtLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDays == null) {
        break missingId;
      }

      id = R.id.txtLeaveDocument;
      TextView txtLeaveDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDocument == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomsheetLeave.
      return new DialogBottomsheetLeaveBinding((LinearLayout) rootView, bottomsheetLeave,
          cardProceed, cardProgressBar, imgClose, llAddDocuments, llFrom, llHandover, llLeaveDays,
          llLeaveDocument, llLeaveDocuments, llOldDates, llTo, reclDocuments, scrollMain,
          spnDepartment, spnFrom, spnLeaveDuration, spnLeaveReason, spnLeaveType, spnTo,
          txtHalfDayNote, txtHandover, txtLabelLeaveDays, txtLblHandover, txtLblLeaveDocument,
          txtLeaveDays, txtLeaveDocument, txtMessage, txtOkay, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cardProceed, cardProgressBar and imgClose exist but llAddDocuments does not, id
    // holds R.id.llAddDocuments here, and the message ends with that ID's name in
    // package:id/llAddDocuments form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
