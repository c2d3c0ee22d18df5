/*
 * Wraps one inflated item_leave_request layout and exposes its child views as typed final fields,
 * so callers do not repeat findViewById lookups. Both inflate overloads build the view tree with a
 * LayoutInflater and pass the root to bind. Callers may also call bind directly on a tree they
 * inflated elsewhere. bind looks up every required child by ID in a fixed order and calls the
 * private constructor only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing resource, so no instance exists with an unset field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemLeaveRequestBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the supplied view to CardView,
   * so a layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is a child of the root, found through its matching R.id in bind. None
   * can be null once the constructor runs, because bind throws before construction whenever a
   * lookup returns null.
   */
  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final CardView cardLeaveStatus;

  @NonNull
  public final CardView cardReject;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llHandover;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final RecyclerView reclDocuments;

  @NonNull
  public final TextView txtAppliedOn;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final TextView txtHandover;

  @NonNull
  public final TextView txtLblHandover;

  @NonNull
  public final TextView txtLblLeaveDocument;

  @NonNull
  public final TextView txtLeaveCount;

  @NonNull
  public final TextView txtLeaveDates;

  @NonNull
  public final TextView txtLeaveStatus;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtTypeOfLeave;

  /**
   * Private, so bind is the only way to build an instance and every field keeps its non-null
   * guarantee. The constructor only stores references and checks nothing itself.
   */
  private ItemLeaveRequestBinding(@NonNull CardView rootView, @NonNull CardView cardApprove,
      @NonNull CardView cardLeaveStatus, @NonNull CardView cardReject,
      @NonNull ImageView imgCollapse, @NonNull LinearLayout llDocuments,
      @NonNull LinearLayout llHandover, @NonNull LinearLayout llSupervise,
      @NonNull RecyclerView reclDocuments, @NonNull TextView txtAppliedOn,
      @NonNull TextView txtApprove, @NonNull TextView txtHandover, @NonNull TextView txtLblHandover,
      @NonNull TextView txtLblLeaveDocument, @NonNull TextView txtLeaveCount,
      @NonNull TextView txtLeaveDates, @NonNull TextView txtLeaveStatus, @NonNull TextView txtReason,
      @NonNull TextView txtTypeOfLeave) {
    this.rootView = rootView;
    this.cardApprove = cardApprove;
    this.cardLeaveStatus = cardLeaveStatus;
    this.cardReject = cardReject;
    this.imgCollapse = imgCollapse;
    this.llDocuments = llDocuments;
    this.llHandover = llHandover;
    this.llSupervise = llSupervise;
    this.reclDocuments = reclDocuments;
    this.txtAppliedOn = txtAppliedOn;
    this.txtApprove = txtApprove;
    this.txtHandover = txtHandover;
    this.txtLblHandover = txtLblHandover;
    this.txtLblLeaveDocument = txtLblLeaveDocument;
    this.txtLeaveCount = txtLeaveCount;
    this.txtLeaveDates = txtLeaveDates;
    this.txtLeaveStatus = txtLeaveStatus;
    this.txtReason = txtReason;
    this.txtTypeOfLeave = txtTypeOfLeave;
  }

  /**
   * Returns the same CardView that bind received, so the whole item can be attached to a container
   * or reused.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes in the XML are dropped and nothing is attached.
   */
  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only to create fitting
    // LayoutParams and the view is attached by hand afterwards. When attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the new
    // root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree carrying this layout's IDs, such as a recycled item view, and resolves the
   * fields in declaration order. One absent ID aborts the whole bind, so a layout lacking even one
   * of these views cannot be bound.
   */
  @NonNull
  public static ItemLeaveRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each break skips the return below and falls through to the error path, with id still holding
    // the ID that failed. For example, a missing imgCollapse leaves id equal to R.id.imgCollapse,
    // and the three cards already found before it are discarded.
    missingId: {
      id = R.id.cardApprove;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // returns null instead of throwing when no view has the ID.
      CardView cardApprove = ViewBindings.findChildViewById(rootView, id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.cardLeaveStatus;
      CardView cardLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveStatus == null) {
        break missingId;
      }

      id = R.id.cardReject;
      CardView cardReject = ViewBindings.findChildViewById(rootView, id);
      if (cardReject == null) {
        break missingId;
      }

      id = R.id.imgCollapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.llHandover;
      LinearLayout llHandover = ViewBindings.findChildViewById(rootView, id);
      if (llHandover == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.reclDocuments;
      RecyclerView reclDocuments = ViewBindings.findChildViewById(rootView, id);
      if (reclDocuments == null) {
        break missingId;
      }

      id = R.id.txtAppliedOn;
      TextView txtAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtAppliedOn == null) {
        break missingId;
      }

      id = R.id.txtApprove;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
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

      id = R.id.txtLeaveCount;
      TextView txtLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveCount == null) {
        break missingId;
      }

      id = R.id.txtLeaveDates;
      TextView txtLeaveDates = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDates == null) {
        break missingId;
      }

      id = R.id.txtLeaveStatus;
      TextView txtLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveStatus == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtTypeOfLeave;
      TextView txtTypeOfLeave = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeOfLeave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The cast throws
      // ClassCastException if the supplied root is not a CardView.
      return new ItemLeaveRequestBinding((CardView) rootView, cardApprove, cardLeaveStatus,
          cardReject, imgCollapse, llDocuments, llHandover, llSupervise, reclDocuments,
          txtAppliedOn, txtApprove, txtHandover, txtLblHandover, txtLblLeaveDocument, txtLeaveCount,
          txtLeaveDates, txtLeaveStatus, txtReason, txtTypeOfLeave);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // points at the exact view the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
