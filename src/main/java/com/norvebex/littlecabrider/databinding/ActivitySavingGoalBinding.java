/*
 * Binds the activity_saving_goal layout to typed, final fields. inflate feeds its root to bind,
 * which looks up four children by id and takes the root itself as savingGoal, throwing at the
 * first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySavingGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from rootView without a
   * lookup.
   */
  @NonNull
  public final LinearLayout savingGoal;

  @NonNull
  public final AppCompatEditText txtAccountNumber;

  private ActivitySavingGoalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView imgBack, @NonNull TextInputLayout inputLayoutAccountNumber,
      @NonNull LinearLayout savingGoal, @NonNull AppCompatEditText txtAccountNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.savingGoal = savingGoal;
    this.txtAccountNumber = txtAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back, and it is added to parent by
    // hand below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_saving_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.input_layout_account_number;
      TextInputLayout inputLayoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAccountNumber == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root itself. The cast runs before
      // txtAccountNumber is checked, so a non-LinearLayout root throws ClassCastException even
      // when txtAccountNumber is absent.
      LinearLayout savingGoal = (LinearLayout) rootView;

      id = R.id.txtAccountNumber;
      AppCompatEditText txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; rootView is passed both as the root
      // and as savingGoal.
      return new ActivitySavingGoalBinding((LinearLayout) rootView, btnSubmit, imgBack,
          inputLayoutAccountNumber, savingGoal, txtAccountNumber);
    }
    // id still holds the last id tried, so if txtAccountNumber is absent the message ends with
    // "id/txtAccountNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
