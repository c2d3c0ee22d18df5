/*
 * Binds the virtualcards_item layout, whose root is a CardView holding two Buttons and four
 * TextViews. Both inflate methods inflate the layout and pass its root to bind. bind looks up the
 * six children in a fixed order and throws a NullPointerException naming the first one missing.
 * Otherwise it builds the binding, so every public field is non-null on any returned instance.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class VirtualcardsItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to CardView only after all six
   * lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Private, so within this class only bind constructs an instance. The four TextView parameters
   * share one type, so their order must match the argument order in bind.
   */
  private VirtualcardsItemBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull TextView tvCardHolder, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCvv, @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNumber = tvCardNumber;
    this.tvCvv = tvCvv;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and nothing is attached.
   */
  @NonNull
  public static VirtualcardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so it returns this layout's root and takes only layout
   * params from parent. A true attachToParent then calls addView, which fails if parent is null.
   */
  @NonNull
  public static VirtualcardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.virtualcards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualcardsItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is named in the exception.
    int id;
    missingId: {
      // The buttons are checked before the text views. If btnDelete and tvCvv are both missing,
      // the exception names btnDelete and the later lookups never run.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvCardHolder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type throws ClassCastException only
      // once all six views have been found.
      return new VirtualcardsItemBinding((CardView) rootView, btnDelete, btnEdit, tvCardHolder,
          tvCardNumber, tvCvv, tvExpiryDate);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
