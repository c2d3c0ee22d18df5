/*
 * Binds the top-up layout: a LinearLayout root holding a policies text button, a card, a back
 * image, an account-type spinner, an amount field and a title text. The inflate overloads inflate
 * the layout and pass the root to bind, which finds each child by id in a fixed order and builds
 * the immutable holder. A caller can also call bind directly on a tree it inflated itself. After
 * construction the fields never change, and getRoot returns the same root on every call.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityBritamTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPolicies;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The field type comes from an outside spinner library, so the view with this id must be that
   * class or a subclass; findChildViewById's generic result is cast on assignment and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final MaterialBetterSpinner spnAccountType;

  /**
   * Typed as AppCompatEditText, so a plain EditText in the layout under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatEditText txtAmount;

  @NonNull
  public final TextView txtFunctionName;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ActivityBritamTopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPolicies, @NonNull CardView cardView, @NonNull ImageView imgBack,
      @NonNull MaterialBetterSpinner spnAccountType, @NonNull AppCompatEditText txtAmount,
      @NonNull TextView txtFunctionName) {
    this.rootView = rootView;
    this.btnPolicies = btnPolicies;
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.spnAccountType = spnAccountType;
    this.txtAmount = txtAmount;
    this.txtFunctionName = txtFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBritamTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBritamTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a view is never added twice; only the explicit addView below
    // attaches it, and only when asked.
    View root = inflater.inflate(R.layout.activity_britam_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBritamTopupBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error below.
    int id;
    // Lookups run in the order the checks are written; if several views are missing, only the
    // first one reached is reported.
    missingId: {
      id = R.id.btnPolicies;
      TextView btnPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicies == null) {
        break missingId;
      }

      // The resource id is card_view while the field is cardView, so renaming the id in the layout
      // also changes the field name callers use.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.spnAccountType;
      MaterialBetterSpinner spnAccountType = ViewBindings.findChildViewById(rootView, id);
      if (spnAccountType == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      AppCompatEditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtFunctionName;
      TextView txtFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionName == null) {
        break missingId;
      }

      return new ActivityBritamTopupBinding((LinearLayout) rootView, btnPolicies, cardView, imgBack,
          spnAccountType, txtAmount, txtFunctionName);
    }
    // getResourceName turns the int id into its full package:type/name form for the message; id is
    // always assigned before any break, so it is never unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
