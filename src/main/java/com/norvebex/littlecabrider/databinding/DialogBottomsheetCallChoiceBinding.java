/*
 * Wraps the dialog_bottomsheet_call_choice layout: a LinearLayout root plus four required child
 * views held in public final fields. inflate creates the tree and hands it to bind, which finds
 * each id in turn, returns the binding when all four exist and otherwise throws a
 * NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogBottomsheetCallChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCallChoiceClose;

  /**
   * llCallPhone and llCallWhatsapp are LinearLayouts, not buttons; this class attaches no click
   * handling to either.
   */
  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llCallWhatsapp;

  @NonNull
  public final TextView txtCallChoiceSubtitle;

  private DialogBottomsheetCallChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCallChoiceClose, @NonNull LinearLayout llCallPhone,
      @NonNull LinearLayout llCallWhatsapp, @NonNull TextView txtCallChoiceSubtitle) {
    this.rootView = rootView;
    this.imgCallChoiceClose = imgCallChoiceClose;
    this.llCallPhone = llCallPhone;
    this.llCallWhatsapp = llCallWhatsapp;
    this.txtCallChoiceSubtitle = txtCallChoiceSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetCallChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetCallChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so LayoutParams come from parent while the
    // returned view is the layout root that bind expects; with a null parent and attachToParent
    // true, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_call_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetCallChoiceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.imgCallChoiceClose;
      ImageView imgCallChoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCallChoiceClose == null) {
        break missingId;
      }

      id = R.id.llCallPhone;
      LinearLayout llCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.llCallWhatsapp;
      LinearLayout llCallWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llCallWhatsapp == null) {
        break missingId;
      }

      id = R.id.txtCallChoiceSubtitle;
      TextView txtCallChoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCallChoiceSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all four lookups pass; a root of another type
      // throws ClassCastException.
      return new DialogBottomsheetCallChoiceBinding((LinearLayout) rootView, imgCallChoiceClose,
          llCallPhone, llCallWhatsapp, txtCallChoiceSubtitle);
    }
    // id still holds the R.id of the lookup that broke out, e.g. llCallWhatsapp when the first two
    // views exist, so the resource name pinpoints it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
