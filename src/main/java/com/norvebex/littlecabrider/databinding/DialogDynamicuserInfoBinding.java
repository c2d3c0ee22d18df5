/*
 * Binds the dialog_dynamicuser_info layout, a card holding a linear layout, a RecyclerView and two
 * text views, to typed fields. inflate builds the tree, and bind finds the children by id,
 * constructing the binding only when all are present. The root card is exposed both through
 * getRoot and through cardItem.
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

public final class DialogDynamicuserInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set to the root card itself rather than to a child, so cardItem and getRoot() return the same
   * object.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final LinearLayout llDynamicFields;

  @NonNull
  public final RecyclerView reclTicketUserInfo;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private DialogDynamicuserInfoBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull LinearLayout llDynamicFields, @NonNull RecyclerView reclTicketUserInfo,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.llDynamicFields = llDynamicFields;
    this.reclTicketUserInfo = reclTicketUserInfo;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicuserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicuserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below, so bind gets the card root
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_dynamicuser_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicuserInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // cardItem needs no lookup: the root is cast to CardView, so a layout with another root
      // class fails here with a ClassCastException before any child is searched.
      CardView cardItem = (CardView) rootView;

      // Children are checked in order. If reclTicketUserInfo is missing, the error names it, and
      // txtDescription and txtTitle are skipped.
      id = R.id.llDynamicFields;
      LinearLayout llDynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicFields == null) {
        break missingId;
      }

      id = R.id.reclTicketUserInfo;
      RecyclerView reclTicketUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (reclTicketUserInfo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogDynamicuserInfoBinding((CardView) rootView, cardItem, llDynamicFields,
          reclTicketUserInfo, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
