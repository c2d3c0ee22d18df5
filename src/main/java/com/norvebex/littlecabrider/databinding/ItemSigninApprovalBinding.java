/*
 * Holds typed references to the twelve child views of the item_signin_approval layout under a
 * CardView root: two cards, an image, a LinearLayout and eight text views. inflate builds the tree
 * and passes it to bind, and bind can also wrap an existing tree. bind looks every child up by id
 * before constructing the object and throws on the first one it cannot find, so an instance never
 * has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemSigninApprovalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final CardView cardReject;

  @NonNull
  public final ImageView imgSelfie;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtInitial;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtStaffName;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTimestamp;

  /**
   * The constructor is private, so instances come only from bind, after all twelve lookups have
   * succeeded.
   */
  private ItemSigninApprovalBinding(@NonNull CardView rootView, @NonNull CardView cardApprove,
      @NonNull CardView cardReject, @NonNull ImageView imgSelfie, @NonNull LinearLayout llComments,
      @NonNull TextView txtBranch, @NonNull TextView txtComments, @NonNull TextView txtDistance,
      @NonNull TextView txtInitial, @NonNull TextView txtLocationName,
      @NonNull TextView txtStaffName, @NonNull TextView txtTaskName,
      @NonNull TextView txtTimestamp) {
    this.rootView = rootView;
    this.cardApprove = cardApprove;
    this.cardReject = cardReject;
    this.imgSelfie = imgSelfie;
    this.llComments = llComments;
    this.txtBranch = txtBranch;
    this.txtComments = txtComments;
    this.txtDistance = txtDistance;
    this.txtInitial = txtInitial;
    this.txtLocationName = txtLocationName;
    this.txtStaffName = txtStaffName;
    this.txtTaskName = txtTaskName;
    this.txtTimestamp = txtTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no container
    // to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, with attachToRoot false. The
    // view is attached by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_signin_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, and each failure breaks past the
    // return to the throw while id keeps the id just tried. For example, if cardApprove and
    // cardReject are found but imgSelfie is not, the message names imgSelfie and the nine later
    // views are never searched.
    missingId: {
      id = R.id.cardApprove;
      CardView cardApprove = ViewBindings.findChildViewById(rootView, id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.cardReject;
      CardView cardReject = ViewBindings.findChildViewById(rootView, id);
      if (cardReject == null) {
        break missingId;
      }

      id = R.id.imgSelfie;
      ImageView imgSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfie == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtComments;
      TextView txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtInitial;
      TextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txtStaffName;
      TextView txtStaffName = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffName == null) {
        break missingId;
      }

      id = R.id.txtTaskName;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txtTimestamp;
      TextView txtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here even after every child was found.
      return new ItemSigninApprovalBinding((CardView) rootView, cardApprove, cardReject, imgSelfie,
          llComments, txtBranch, txtComments, txtDistance, txtInitial, txtLocationName, txtStaffName,
          txtTaskName, txtTimestamp);
    }
    // getResourceName converts the numeric id into package:type/entry form, e.g.
    // com.norvebex.littlecabrider:id/txtTimestamp when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
