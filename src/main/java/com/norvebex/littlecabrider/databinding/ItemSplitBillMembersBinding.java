/*
 * Holds the six public views of one item_split_bill_members layout, looked up once and kept in
 * final fields. inflate builds the tree and passes it to bind, which checks each required child
 * and hands them to the private constructor. The root LinearLayout is stored both as rootView and
 * as llMain.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemSplitBillMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWalletAccountName;

  /**
   * Only bind calls this, after all lookups returned views, so no argument is null.
   */
  private ItemSplitBillMembersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkSelected, @NonNull ImageView imgDelete, @NonNull ImageView imgWallet,
      @NonNull LinearLayout llMain, @NonNull TextView txtDescription,
      @NonNull TextView txtWalletAccountName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.imgDelete = imgDelete;
    this.imgWallet = imgWallet;
    this.llMain = llMain;
    this.txtDescription = txtDescription;
    this.txtWalletAccountName = txtWalletAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitBillMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitBillMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_split_bill_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitBillMembersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is set before each lookup so the error below names the first missing view; e.g. a
      // layout lacking imgWallet breaks out with id equal to R.id.imgWallet.
      id = R.id.chkSelected;
      CheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      // llMain is the root itself; this cast comes after three lookups, so a missing checkbox or
      // image is reported before a root of the wrong type fails with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtWalletAccountName;
      TextView txtWalletAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAccountName == null) {
        break missingId;
      }

      return new ItemSplitBillMembersBinding((LinearLayout) rootView, chkSelected, imgDelete,
          imgWallet, llMain, txtDescription, txtWalletAccountName);
    }
    // getResourceName yields the package:type/entry name so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
