/*
 * Binds the activity_contacts_picker layout: inflate builds the tree, and bind looks up nine views
 * by ID in a fixed order, among them two RecyclerViews, the llShimmer and llSelectedContacts
 * sections, the confirm card and the okay text. A binding is returned only when all nine are
 * present, so its public fields are never null; otherwise bind throws, naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityContactsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectedContacts;

  @NonNull
  public final LinearLayout llShimmer;

  /**
   * reclAllContacts and reclSelectedContacts are both RecyclerViews, so passing them to the
   * constructor in swapped order would still compile; the argument order in bind must match the
   * parameters.
   */
  @NonNull
  public final RecyclerView reclAllContacts;

  @NonNull
  public final RecyclerView reclSelectedContacts;

  @NonNull
  public final TextView txtLblAllContacts;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtSelectedTitle;

  private ActivityContactsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardConfirm, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSelectedContacts, @NonNull LinearLayout llShimmer,
      @NonNull RecyclerView reclAllContacts, @NonNull RecyclerView reclSelectedContacts,
      @NonNull TextView txtLblAllContacts, @NonNull TextView txtOkay,
      @NonNull TextView txtSelectedTitle) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.llContent = llContent;
    this.llSelectedContacts = llSelectedContacts;
    this.llShimmer = llShimmer;
    this.reclAllContacts = reclAllContacts;
    this.reclSelectedContacts = reclSelectedContacts;
    this.txtLblAllContacts = txtLblAllContacts;
    this.txtOkay = txtOkay;
    this.txtSelectedTitle = txtSelectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of the parent; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contacts_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the return to the code after this block, where id still holds
    // the ID just searched for; if the first three views were found and llShimmer was not, id
    // holds the llShimmer ID.
    missingId: {
      id = R.id.cardConfirm;
      // Lookups search only below rootView, so an ID placed on the root element itself would not
      // be found here.
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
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

      id = R.id.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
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

      id = R.id.txtLblAllContacts;
      TextView txtLblAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtLblAllContacts == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // fails here with ClassCastException, after all nine lookups have passed.
      return new ActivityContactsPickerBinding((LinearLayout) rootView, cardConfirm, llContent,
          llSelectedContacts, llShimmer, reclAllContacts, reclSelectedContacts, txtLblAllContacts,
          txtOkay, txtSelectedTitle);
    }
    // getResourceName gives the full resource name, so a missing txtSelectedTitle is reported as
    // com.norvebex.littlecabrider:id/txtSelectedTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
