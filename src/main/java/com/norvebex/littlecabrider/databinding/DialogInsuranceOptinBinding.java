/*
 * Binds the views of the insurance opt-in dialog layout to typed final fields so callers reach
 * them without doing their own lookups. Callers either use one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up all fifteen
 * child views in a fixed order. It either builds an instance holding every one of them, or throws
 * an exception that names the first id it could not find. Each field is set once in the private
 * constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogInsuranceOptinBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * ConstraintLayout, so the cast is done once in bind and not by each caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOptIn;

  @NonNull
  public final CheckBox chkAcceptTnC;

  @NonNull
  public final AppBarLayout frameLayout;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llTnC;

  @NonNull
  public final View scrollIndicatorUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView txtConfirmation;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final EditText txtKRAPin;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTnC;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found to be
   * non-null.
   */
  private DialogInsuranceOptinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOptIn,
      @NonNull CheckBox chkAcceptTnC, @NonNull AppBarLayout frameLayout,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llOk, @NonNull LinearLayout llTnC,
      @NonNull View scrollIndicatorUp, @NonNull Toolbar toolbar, @NonNull TextView tvDateOfBirth,
      @NonNull TextView txtConfirmation, @NonNull TextView txtDisclaimer,
      @NonNull EditText txtKRAPin, @NonNull TextView txtTerms, @NonNull TextView txtTitle,
      @NonNull TextView txtTnC) {
    this.rootView = rootView;
    this.btnOptIn = btnOptIn;
    this.chkAcceptTnC = chkAcceptTnC;
    this.frameLayout = frameLayout;
    this.llEmail = llEmail;
    this.llOk = llOk;
    this.llTnC = llTnC;
    this.scrollIndicatorUp = scrollIndicatorUp;
    this.toolbar = toolbar;
    this.tvDateOfBirth = tvDateOfBirth;
    this.txtConfirmation = txtConfirmation;
    this.txtDisclaimer = txtDisclaimer;
    this.txtKRAPin = txtKRAPin;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.txtTnC = txtTnC;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers can use ConstraintLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The layout's own layout attributes on its root are
   * therefore not turned into layout params until a container adds the view.
   */
  @NonNull
  public static DialogInsuranceOptinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when asked to attach. The parent still supplies layout
   * params, and inflate returns the inflated root rather than the parent, which is the view bind
   * needs. Attaching is then done by addView. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogInsuranceOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_optin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so after a break id holds exactly the absent one.
   * Lookups run in field order and stop at the first gap: if both txtTitle and txtTnC are absent,
   * the message names only txtTitle.
   */
  @NonNull
  public static DialogInsuranceOptinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOptIn;
      TextView btnOptIn = ViewBindings.findChildViewById(rootView, id);
      if (btnOptIn == null) {
        break missingId;
      }

      id = R.id.chkAcceptTnC;
      CheckBox chkAcceptTnC = ViewBindings.findChildViewById(rootView, id);
      if (chkAcceptTnC == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      AppBarLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.llTnC;
      LinearLayout llTnC = ViewBindings.findChildViewById(rootView, id);
      if (llTnC == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp;
      View scrollIndicatorUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.txtConfirmation;
      TextView txtConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmation == null) {
        break missingId;
      }

      id = R.id.txtDisclaimer;
      TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtKRAPin;
      EditText txtKRAPin = ViewBindings.findChildViewById(rootView, id);
      if (txtKRAPin == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTnC;
      TextView txtTnC = ViewBindings.findChildViewById(rootView, id);
      if (txtTnC == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new DialogInsuranceOptinBinding((ConstraintLayout) rootView, btnOptIn, chkAcceptTnC,
          frameLayout, llEmail, llOk, llTnC, scrollIndicatorUp, toolbar, tvDateOfBirth,
          txtConfirmation, txtDisclaimer, txtKRAPin, txtTerms, txtTitle, txtTnC);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
