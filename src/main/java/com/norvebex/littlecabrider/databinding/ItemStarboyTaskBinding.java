/*
 * Binds the item_starboy_task layout, a row with a status card, an editable project code, amounts
 * in and out, a date and text fields, to typed references. inflate builds the tree and calls bind.
 * bind resolves twelve children by id in a fixed order and takes llMain from the root itself. The
 * first child it cannot find causes an exception naming that id; otherwise every view goes to the
 * private constructor. Each instance therefore holds thirteen non-null public view fields plus the
 * root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarboyTaskBinding implements ViewBinding {
  /**
   * The root of the row, also stored as llMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTaskStatus;

  /**
   * The only editable view in this row; bind requires an EditText or subclass under its id.
   */
  @NonNull
  public final EditText edProjectCode;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * The root cast to LinearLayout, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProjectCode;

  @NonNull
  public final LinearLayout llSubMain;

  @NonNull
  public final TextView txtAmountIn;

  @NonNull
  public final TextView txtAmountOut;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProjectCode;

  @NonNull
  public final TextView txtTaskStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, so a binding never exists with any of its views missing.
   */
  private ItemStarboyTaskBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTaskStatus,
      @NonNull EditText edProjectCode, @NonNull CircleImageView imgIcon, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llProjectCode, @NonNull LinearLayout llSubMain,
      @NonNull TextView txtAmountIn, @NonNull TextView txtAmountOut, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtProjectCode,
      @NonNull TextView txtTaskStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardTaskStatus = cardTaskStatus;
    this.edProjectCode = edProjectCode;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.llProjectCode = llProjectCode;
    this.llSubMain = llSubMain;
    this.txtAmountIn = txtAmountIn;
    this.txtAmountOut = txtAmountOut;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtProjectCode = txtProjectCode;
    this.txtTaskStatus = txtTaskStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; root layout params are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here so that bind gets the layout root; the parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_starboy_task, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup that returns null breaks to the throw after this block, so the return inside is
    // reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.cardTaskStatus;
      // findChildViewById returns null when no descendant has the id; a different view class under
      // it throws ClassCastException on this assignment.
      CardView cardTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskStatus == null) {
        break missingId;
      }

      id = R.id.edProjectCode;
      EditText edProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (edProjectCode == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before the lookups
      // from llProjectCode onward.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llProjectCode;
      LinearLayout llProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (llProjectCode == null) {
        break missingId;
      }

      id = R.id.llSubMain;
      LinearLayout llSubMain = ViewBindings.findChildViewById(rootView, id);
      if (llSubMain == null) {
        break missingId;
      }

      id = R.id.txtAmountIn;
      // The amount views hold separate references; none of them is linked to another.
      TextView txtAmountIn = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountIn == null) {
        break missingId;
      }

      id = R.id.txtAmountOut;
      TextView txtAmountOut = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountOut == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtProjectCode;
      TextView txtProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectCode == null) {
        break missingId;
      }

      id = R.id.txtTaskStatus;
      TextView txtTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemStarboyTaskBinding((LinearLayout) rootView, cardTaskStatus, edProjectCode,
          imgIcon, llMain, llProjectCode, llSubMain, txtAmountIn, txtAmountOut, txtDate,
          txtDescription, txtProjectCode, txtTaskStatus, txtTitle);
    }
    // Example: with txtDate and txtTitle both absent, txtDate is looked up first, so id holds its
    // value and the message ends with ":id/txtDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
