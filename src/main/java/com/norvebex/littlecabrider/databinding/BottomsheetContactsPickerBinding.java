/*
 * Wraps a bottomsheet_contacts_picker tree: a LinearLayout root with a card, a search field, a
 * delete icon, four inner LinearLayouts, two RecyclerViews and two text views. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves all eleven children by ID
 * and either builds the binding or throws naming the first ID it could not find. The binding only
 * holds references: it attaches no adapters, layout managers or listeners, so a caller must set
 * those up on the views it reads from the fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * A view binding for {@link android.view.View} instances inflated from {@link R.layout
 * bottomsheet_contacts_picker}.
 */
public final class BottomsheetContactsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectedContacts;

  @NonNull
  public final LinearLayout llShimmerProducts;

  /**
   * Separate from reclSelectedContacts; each RecyclerView needs its own adapter from the caller,
   * and this class sets neither.
   */
  @NonNull
  public final RecyclerView reclAllContacts;

  @NonNull
  public final RecyclerView reclSelectedContacts;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtSelectedTitle;

  /**
   * Private, so only bind creates instances, and only after finding all eleven children non-null.
   */
  private BottomsheetContactsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardConfirm, @NonNull EditText edtToolbarSearch,
      @NonNull ImageView imgToolbarDelete, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSelectedContacts,
      @NonNull LinearLayout llShimmerProducts, @NonNull RecyclerView reclAllContacts,
      @NonNull RecyclerView reclSelectedContacts, @NonNull TextView txtOkay,
      @NonNull TextView txtSelectedTitle) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgToolbarDelete = imgToolbarDelete;
    this.llClose = llClose;
    this.llContent = llContent;
    this.llSelectedContacts = llSelectedContacts;
    this.llShimmerProducts = llShimmerProducts;
    this.reclAllContacts = reclAllContacts;
    this.reclSelectedContacts = reclSelectedContacts;
    this.txtOkay = txtOkay;
    this.txtSelectedTitle = txtSelectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetContactsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetContactsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, so bind
    // receives the tree's own root in both overloads.
    View root = inflater.inflate(R.layout.bottomsheet_contacts_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetContactsPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed check breaks out of this labeled block, so control reaches the throw below only
    // when id names the missing view.
    missingId: {
      // The checks run in this order, cardConfirm first and txtSelectedTitle last. For example, if
      // both llContent and txtOkay are missing, the message names llContent, and lookups after it
      // are skipped.
      id = R.id.cardConfirm;
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.edtToolbarSearch;
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSelectedContacts;
      LinearLayout llSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedContacts == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.reclAllContacts;
      RecyclerView reclAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (reclAllContacts == null) {
        break missingId;
      }

      id = R.id.reclSelectedContacts;
      RecyclerView reclSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (reclSelectedContacts == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtSelectedTitle;
      TextView txtSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomsheetContactsPickerBinding((LinearLayout) rootView, cardConfirm,
          edtToolbarSearch, imgToolbarDelete, llClose, llContent, llSelectedContacts,
          llShimmerProducts, reclAllContacts, reclSelectedContacts, txtOkay, txtSelectedTitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
