/*
 * Binds the activity_payments_starboy_activate layout to typed fields: a LinearLayout root holding
 * an ImageView, a toolbar and three TextViews. Both inflate overloads end in bind. bind checks the
 * five required views in order and throws, naming the first missing one, so a returned instance
 * has no null fields.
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

public final class ActivityPaymentsStarboyActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * A MyToolbarBinding built from the included toolbar's root, not a View.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProceedLogistics;

  @NonNull
  public final TextView txtTitle;

  private ActivityPaymentsStarboyActivateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull MyToolbarBinding toolbarPayments,
      @NonNull TextView txtMessage, @NonNull TextView txtProceedLogistics,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.toolbarPayments = toolbarPayments;
    this.txtMessage = txtMessage;
    this.txtProceedLogistics = txtProceedLogistics;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsStarboyActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsStarboyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payments_starboy_activate, parent, false);
    // Attachment happens here rather than in the inflater. A null parent combined with true throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsStarboyActivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If imgIcon and txtTitle are both missing, the message names imgIcon, because it is checked
    // first.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbar_payments = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_payments == null) {
        break missingId;
      }
      // This runs only once the include's root is known to exist.
      MyToolbarBinding toolbarPayments = MyToolbarBinding.bind(toolbar_payments);

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtProceedLogistics;
      TextView txtProceedLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtProceedLogistics == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPaymentsStarboyActivateBinding((LinearLayout) rootView, imgIcon,
          toolbarPayments, txtMessage, txtProceedLogistics, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing any of these ids crashes bind instead of
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
