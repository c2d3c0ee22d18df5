/*
 * Binds the views of the leave-update bottom sheet layout to typed final fields, so callers can
 * reach each widget without looking it up themselves. Either inflate overload loads the layout and
 * passes its root to bind. Bind looks up each required child by ID in a fixed order, and the
 * private constructor only stores what bind found. Every field is therefore set once and is
 * non-null whenever an instance exists. If any looked-up ID is absent, bind throws instead of
 * returning a partial binding, and the layout root must be a LinearLayout because bind casts it.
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

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class DialogBottomsheetLeaveUpdateBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind and returned by getRoot; it is the same object as
   * bottomsheetLeave.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root view to this type, so this field and getRoot refer to one
   * view.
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
  public final LinearLayout llHandover;

  @NonNull
  public final LinearLayout llLeaveDocument;

  @NonNull
  public final LinearLayout llLeaveDocuments;

  /**
   * The binding only locates this list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reclDocuments;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final TextView txtHandover;

  @NonNull
  public final TextView txtLblHandover;

  @NonNull
  public final TextView txtLblLeaveDocument;

  @NonNull
  public final TextView txtLeaveAppliedOn;

  @NonNull
  public final TextView txtLeaveDays;

  @NonNull
  public final TextView txtLeaveDocument;

  @NonNull
  public final TextView txtLeaveDuration;

  @NonNull
  public final TextView txtLeaveReason;

  @NonNull
  public final TextView txtLeaveStatus;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtSupervisor;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments in bind must follow this parameter order; most parameters share a type, so a swap
   * would still compile but would bind the wrong widgets.
   */
  private DialogBottomsheetLeaveUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetLeave, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull ImageView imgClose,
      @NonNull LinearLayout llAddDocuments, @NonNull LinearLayout llHandover,
      @NonNull LinearLayout llLeaveDocument, @NonNull LinearLayout llLeaveDocuments,
      @NonNull RecyclerView reclDocuments, @NonNull ScrollView scrollMain,
      @NonNull TextView txtHandover, @NonNull TextView txtLblHandover,
      @NonNull TextView txtLblLeaveDocument, @NonNull TextView txtLeaveAppliedOn,
      @NonNull TextView txtLeaveDays, @NonNull TextView txtLeaveDocument,
      @NonNull TextView txtLeaveDuration, @NonNull TextView txtLeaveReason,
      @NonNull TextView txtLeaveStatus, @NonNull TextView txtOkay,
      @NonNull TextView txtSupervisor, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomsheetLeave = bottomsheetLeave;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.imgClose = imgClose;
    this.llAddDocuments = llAddDocuments;
    this.llHandover = llHandover;
    this.llLeaveDocument = llLeaveDocument;
    this.llLeaveDocuments = llLeaveDocuments;
    this.reclDocuments = reclDocuments;
    this.scrollMain = scrollMain;
    this.txtHandover = txtHandover;
    this.txtLblHandover = txtLblHandover;
    this.txtLblLeaveDocument = txtLblLeaveDocument;
    this.txtLeaveAppliedOn = txtLeaveAppliedOn;
    this.txtLeaveDays = txtLeaveDays;
    this.txtLeaveDocument = txtLeaveDocument;
    this.txtLeaveDuration = txtLeaveDuration;
    this.txtLeaveReason = txtLeaveReason;
    this.txtLeaveStatus = txtLeaveStatus;
    this.txtOkay = txtOkay;
    this.txtSupervisor = txtSupervisor;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the LinearLayout handed to bind, the view to show in a dialog or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static DialogBottomsheetLeaveUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root by hand when asked, so bind gets the layout
   * root and not the parent that an attaching inflate would return. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogBottomsheetLeaveUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build the root's layout params from
    // that parent's type.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_leave_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout. It throws NullPointerException naming
   * the first missing ID, or ClassCastException if the root is another type.
   */
  @NonNull
  public static DialogBottomsheetLeaveUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    // The block always ends in a return, so control only reaches the throw below through a break,
    // with id still holding the failed lookup.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any ID is checked.
      LinearLayout bottomsheetLeave = (LinearLayout) rootView;

      // Lookups run top to bottom. If cardProceed and cardProgressBar exist but imgClose does not,
      // id stays at R.id.imgClose and the message names that view, even if later views are missing
      // as well.
      id = R.id.cardProceed;
      // findChildViewById searches the children below rootView, not rootView itself, so the root's
      // own ID never matches here.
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

      id = R.id.llHandover;
      LinearLayout llHandover = ViewBindings.findChildViewById(rootView, id);
      if (llHandover == null) {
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

      id = R.id.txtHandover;
      TextView txtHandover = ViewBindings.findChildViewById(rootView, id);
      if (txtHandover == null) {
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

      id = R.id.txtLeaveAppliedOn;
      TextView txtLeaveAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveAppliedOn == null) {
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

      id = R.id.txtLeaveDuration;
      TextView txtLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDuration == null) {
        break missingId;
      }

      id = R.id.txtLeaveReason;
      TextView txtLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveReason == null) {
        break missingId;
      }

      id = R.id.txtLeaveStatus;
      TextView txtLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveStatus == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtSupervisor;
      TextView txtSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisor == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for bottomsheetLeave, so the first two arguments are the
      // same view.
      return new DialogBottomsheetLeaveUpdateBinding((LinearLayout) rootView, bottomsheetLeave,
          cardProceed, cardProgressBar, imgClose, llAddDocuments, llHandover, llLeaveDocument,
          llLeaveDocuments, reclDocuments, scrollMain, txtHandover, txtLblHandover,
          txtLblLeaveDocument, txtLeaveAppliedOn, txtLeaveDays, txtLeaveDocument, txtLeaveDuration,
          txtLeaveReason, txtLeaveStatus, txtOkay, txtSupervisor, txtTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name string
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
