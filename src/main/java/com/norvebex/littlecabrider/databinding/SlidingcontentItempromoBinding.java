/*
 * Holds the views of one slidingcontent_itempromo layout: a LinearLayout root with two plain
 * ImageViews, a CircleImageView and seven Txt views. inflate builds the view tree and hands it to
 * bind, and bind may also be called on a view inflated elsewhere. bind looks up the ten IDs one
 * after another and constructs the holder only when all are present, so every public field is
 * non-null for the life of the object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SlidingcontentItempromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPanel;

  /**
   * Typed as the circle-image library's view, so the layout element with ID imgUsers2 must be that
   * class or a subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUsers2;

  @NonNull
  public final Txt txtDeactivate;

  @NonNull
  public final Txt txtEdit;

  @NonNull
  public final Txt txtMaxAmountUsed;

  @NonNull
  public final Txt txtPanelMessage;

  @NonNull
  public final Txt txtPanelTitle;

  @NonNull
  public final Txt txtUsers;

  @NonNull
  public final Txt txtfinalDates;

  /**
   * The parameters follow field order; bind passes seven Txt arguments in a row, so a reordering
   * here without the same change there would silently swap views of the same type.
   */
  private SlidingcontentItempromoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPanel, @NonNull CircleImageView imgUsers2,
      @NonNull Txt txtDeactivate, @NonNull Txt txtEdit, @NonNull Txt txtMaxAmountUsed,
      @NonNull Txt txtPanelMessage, @NonNull Txt txtPanelTitle, @NonNull Txt txtUsers,
      @NonNull Txt txtfinalDates) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPanel = imgPanel;
    this.imgUsers2 = imgUsers2;
    this.txtDeactivate = txtDeactivate;
    this.txtEdit = txtEdit;
    this.txtMaxAmountUsed = txtMaxAmountUsed;
    this.txtPanelMessage = txtPanelMessage;
    this.txtPanelTitle = txtPanelTitle;
    this.txtUsers = txtUsers;
    this.txtfinalDates = txtfinalDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingcontentItempromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingcontentItempromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout parameters here; the explicit addView below does the
    // attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.slidingcontent_itempromo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingcontentItempromoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null ends the walk: with imgDelete present but
    // imgPanel absent, the exception names imgPanel and the eight later IDs are never checked.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPanel;
      ImageView imgPanel = ViewBindings.findChildViewById(rootView, id);
      if (imgPanel == null) {
        break missingId;
      }

      id = R.id.imgUsers2;
      CircleImageView imgUsers2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUsers2 == null) {
        break missingId;
      }

      id = R.id.txtDeactivate;
      Txt txtDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeactivate == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      Txt txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMaxAmountUsed;
      Txt txtMaxAmountUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxAmountUsed == null) {
        break missingId;
      }

      id = R.id.txtPanelMessage;
      Txt txtPanelMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelMessage == null) {
        break missingId;
      }

      id = R.id.txtPanelTitle;
      Txt txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      id = R.id.txtUsers;
      Txt txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      id = R.id.txtfinalDates;
      Txt txtfinalDates = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalDates == null) {
        break missingId;
      }

      return new SlidingcontentItempromoBinding((LinearLayout) rootView, imgDelete, imgPanel,
          imgUsers2, txtDeactivate, txtEdit, txtMaxAmountUsed, txtPanelMessage, txtPanelTitle,
          txtUsers, txtfinalDates);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
