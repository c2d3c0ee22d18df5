/*
 * Wraps the bottomsheet_splitbill_list view tree, rooted in a ScrollView, and exposes thirteen
 * child views as typed final fields. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent themselves, and then call bind. bind looks up each required id
 * in a fixed order. It returns a binding only when all thirteen are found and throws otherwise. A
 * returned instance therefore never has a null field, and its references never change.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class BottomsheetSplitbillListBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the concrete root type; bind supplies it through a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout airportsLayout;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  /**
   * Declared and looked up as a LinearLayout, so the view carrying this id in the XML must be a
   * LinearLayout or a subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtStepTitle;

  /**
   * Private; bind is the only caller, and it passes views only after every lookup is non-null.
   */
  private BottomsheetSplitbillListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout airportsLayout, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull LinearLayout constraintLayout,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llContact, @NonNull TextView txtAmount, @NonNull TextView txtContact,
      @NonNull TextView txtDismiss, @NonNull TextView txtError, @NonNull TextView txtOkay,
      @NonNull TextView txtStepTitle) {
    this.rootView = rootView;
    this.airportsLayout = airportsLayout;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.constraintLayout = constraintLayout;
    this.llActions = llActions;
    this.llAmount = llAmount;
    this.llContact = llContact;
    this.txtAmount = txtAmount;
    this.txtContact = txtContact;
    this.txtDismiss = txtDismiss;
    this.txtError = txtError;
    this.txtOkay = txtOkay;
    this.txtStepTitle = txtStepTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSplitbillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the XML root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSplitbillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind needs,
    // instead of the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.bottomsheet_splitbill_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSplitbillListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id is airports_layout while the field is airportsLayout, so a search of the XML for
      // the field name will not find the view.
      id = R.id.airports_layout;
      LinearLayout airportsLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportsLayout == null) {
        break missingId;
      }

      // Lookups keep field order and stop at the first null, so if both llAmount and txtStepTitle
      // are absent the error names llAmount.
      id = R.id.cardProceed;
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

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtStepTitle;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ScrollView fails
      // with ClassCastException here.
      return new BottomsheetSplitbillListBinding((ScrollView) rootView, airportsLayout, cardProceed,
          cardProgressBar, constraintLayout, llActions, llAmount, llContact, txtAmount, txtContact,
          txtDismiss, txtError, txtOkay, txtStepTitle);
    }
    // Converts the last id tried into its full resource name, for example
    // com.norvebex.littlecabrider:id/airports_layout, and throws a NullPointerException carrying
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
