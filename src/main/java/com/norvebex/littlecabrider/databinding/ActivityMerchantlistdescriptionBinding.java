/*
 * Wraps the activity_merchantlistdescription layout in typed fields: inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id. bind either returns a
 * binding that holds all of them or throws a NullPointerException that names the first id it could
 * not find. The toolbar child is not stored as a plain view but wrapped in its own
 * MyToolbarBinding. Every field is final and set once in the private constructor, so a binding
 * always points at the views it was built with.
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

public final class ActivityMerchantlistdescriptionBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds a nested binding built over the child view found under toolbar_payments, not that view
   * itself, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProceedLogistics;

  @NonNull
  public final TextView txtTitle;

  private ActivityMerchantlistdescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull MyToolbarBinding toolbarPayments,
      @NonNull TextView txtAmount, @NonNull TextView txtMessage,
      @NonNull TextView txtProceedLogistics, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.toolbarPayments = toolbarPayments;
    this.txtAmount = txtAmount;
    this.txtMessage = txtMessage;
    this.txtProceedLogistics = txtProceedLogistics;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: with no parent, the inflater has no container to build the root's
   * layout params from, and nothing is attached.
   */
  @NonNull
  public static ActivityMerchantlistdescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantlistdescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is what
    // bind expects; any attaching is done by hand next. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_merchantlistdescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantlistdescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the id that failed.
    // Lookups run in field order: if both imgIcon and txtAmount are absent, the message names
    // imgIcon.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ActivityMerchantlistdescriptionBinding((LinearLayout) rootView, imgIcon,
          binding_toolbarPayments, txtAmount, txtMessage, txtProceedLogistics, txtTitle);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
