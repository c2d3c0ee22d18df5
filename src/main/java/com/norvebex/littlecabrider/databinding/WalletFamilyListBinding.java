/*
 * Holds typed references to the views of the wallet_family_list layout, whose root is a
 * NestedScrollView containing linear layouts, two cards, a RecyclerView and several text views.
 * Callers either use inflate, which inflates the layout and passes its root to bind, or call bind
 * directly on a view that is already inflated. bind looks up each of the seventeen required
 * children by ID in a fixed order and builds the instance only if all of them are found. Otherwise
 * it throws, naming the first ID it could not find. All fields are final, so the references never
 * change after construction.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class WalletFamilyListBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, which is typed as NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout airportsLayout;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  /**
   * Declared as LinearLayout; bind assigns to it whatever view it finds under
   * R.id.constraintLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAirportTo;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llWalletName;

  /**
   * This class only holds the reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reclSharedWallets;

  @NonNull
  public final TextView txtBudget;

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

  @NonNull
  public final TextView txtWalletName;

  private WalletFamilyListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout airportsLayout, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull LinearLayout constraintLayout,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llAirportTo,
      @NonNull LinearLayout llBudget, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llWalletName, @NonNull RecyclerView reclSharedWallets,
      @NonNull TextView txtBudget, @NonNull TextView txtContact, @NonNull TextView txtDismiss,
      @NonNull TextView txtError, @NonNull TextView txtOkay, @NonNull TextView txtStepTitle,
      @NonNull TextView txtWalletName) {
    // Only bind calls this constructor, and only after every lookup returned a view, so none of
    // these fields is ever null.
    this.rootView = rootView;
    this.airportsLayout = airportsLayout;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.constraintLayout = constraintLayout;
    this.llActions = llActions;
    this.llAirportTo = llAirportTo;
    this.llBudget = llBudget;
    this.llContact = llContact;
    this.llWalletName = llWalletName;
    this.reclSharedWallets = reclSharedWallets;
    this.txtBudget = txtBudget;
    this.txtContact = txtContact;
    this.txtDismiss = txtDismiss;
    this.txtError = txtError;
    this.txtOkay = txtOkay;
    this.txtStepTitle = txtStepTitle;
    this.txtWalletName = txtWalletName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that was passed to bind, cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static WalletFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards. With attach set
    // to true, LayoutInflater would return the parent instead of the layout root, and bind needs
    // the root. Passing the parent still lets the inflater build layout params that match the
    // parent's type.
    View root = inflater.inflate(R.layout.wallet_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. A failed lookup breaks out with id still holding the ID that
    // failed, which skips the return and falls through to the throw.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, if
      // both llBudget and txtOkay are absent, the message names llBudget because it is checked
      // first.
      id = R.id.airports_layout;
      LinearLayout airportsLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportsLayout == null) {
        break missingId;
      }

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

      id = R.id.llAirportTo;
      LinearLayout llAirportTo = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTo == null) {
        break missingId;
      }

      id = R.id.llBudget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llWalletName;
      LinearLayout llWalletName = ViewBindings.findChildViewById(rootView, id);
      if (llWalletName == null) {
        break missingId;
      }

      id = R.id.reclSharedWallets;
      RecyclerView reclSharedWallets = ViewBindings.findChildViewById(rootView, id);
      if (reclSharedWallets == null) {
        break missingId;
      }

      id = R.id.txtBudget;
      TextView txtBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtBudget == null) {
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

      id = R.id.txtWalletName;
      TextView txtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletName == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a NestedScrollView. Calling bind on some
      // other view whose children happen to match would throw ClassCastException here.
      return new WalletFamilyListBinding((NestedScrollView) rootView, airportsLayout, cardProceed,
          cardProgressBar, constraintLayout, llActions, llAirportTo, llBudget, llContact,
          llWalletName, reclSharedWallets, txtBudget, txtContact, txtDismiss, txtError, txtOkay,
          txtStepTitle, txtWalletName);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry, so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so both inflate overloads pass it on to their callers without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
