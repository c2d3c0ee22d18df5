/*
 * Binds the activity_get_started layout, whose root is a LinearLayout, and holds two included
 * sub-layouts as their own binding objects. inflate builds the tree and calls bind. bind exposes
 * the root itself as activityGetStarted and looks up every other child by ID in order. It wraps
 * the two included views with LayoutPhoneNumberBinding.bind and LayoutToolbarBinding.bind as it
 * reaches them, and throws on the first absent child.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityGetStartedBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both. getRoot and this
   * field always return the same view.
   */
  @NonNull
  public final LinearLayout activityGetStarted;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHeadingMessage;

  /**
   * A nested binding rather than a view. Its root is the included view found under
   * R.id.layoutPhoneNumberData.
   */
  @NonNull
  public final LayoutPhoneNumberBinding layoutPhoneNumberData;

  @NonNull
  public final LinearLayout layoutVerifyPhoneNumber;

  @NonNull
  public final LinearLayout llNotificationTypes;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final Txt textViewDuma1;

  @NonNull
  public final TextView textViewGetStartedNext;

  @NonNull
  public final TextView textViewPhoneNumberMessages;

  @NonNull
  public final TextView textViewPhoneNumberMessages1;

  @NonNull
  public final TextInputEditText tiePhoneNumber;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  /**
   * Built from the view found under R.id.toolbar_get_started. The field name is camel case, but
   * the resource ID is snake case.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarGetStarted;

  /**
   * Private and unchecked. The only caller is bind, after every lookup has passed its null test.
   */
  private ActivityGetStartedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGetStarted, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutHeadingMessage,
      @NonNull LayoutPhoneNumberBinding layoutPhoneNumberData,
      @NonNull LinearLayout layoutVerifyPhoneNumber, @NonNull LinearLayout llNotificationTypes,
      @NonNull RecyclerView reclCategories, @NonNull Txt textViewDuma1,
      @NonNull TextView textViewGetStartedNext, @NonNull TextView textViewPhoneNumberMessages,
      @NonNull TextView textViewPhoneNumberMessages1, @NonNull TextInputEditText tiePhoneNumber,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull LayoutToolbarBinding toolbarGetStarted) {
    this.rootView = rootView;
    this.activityGetStarted = activityGetStarted;
    this.layoutBottom = layoutBottom;
    this.layoutHeadingMessage = layoutHeadingMessage;
    this.layoutPhoneNumberData = layoutPhoneNumberData;
    this.layoutVerifyPhoneNumber = layoutVerifyPhoneNumber;
    this.llNotificationTypes = llNotificationTypes;
    this.reclCategories = reclCategories;
    this.textViewDuma1 = textViewDuma1;
    this.textViewGetStartedNext = textViewGetStartedNext;
    this.textViewPhoneNumberMessages = textViewPhoneNumberMessages;
    this.textViewPhoneNumberMessages1 = textViewPhoneNumberMessages1;
    this.tiePhoneNumber = tiePhoneNumber;
    this.tilPhoneNumber = tilPhoneNumber;
    this.toolbarGetStarted = toolbarGetStarted;
  }

  /**
   * Returns the LinearLayout given to bind, the same object as activityGetStarted.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_get_started, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first absent ID stops the search and is the only one
   * reported.
   */
  @NonNull
  public static ActivityGetStartedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root needs no lookup and cannot be missing, so it comes before any id assignment. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout activityGetStarted = (LinearLayout) rootView;

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutHeadingMessage;
      LinearLayout layoutHeadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadingMessage == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumberData;
      // Looked up as a plain View, because here only the root of the included layout is needed.
      // Its typed children are reached through the nested binding.
      View layoutPhoneNumberData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumberData == null) {
        break missingId;
      }
      // Runs before layoutVerifyPhoneNumber and the later children are checked, so the nested bind
      // happens even if a later child of this layout turns out to be missing.
      LayoutPhoneNumberBinding binding_layoutPhoneNumberData = LayoutPhoneNumberBinding.bind(layoutPhoneNumberData);

      id = R.id.layoutVerifyPhoneNumber;
      LinearLayout layoutVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llNotificationTypes;
      LinearLayout llNotificationTypes = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationTypes == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.textViewDuma1;
      // Txt is an app view type. The assignment casts the lookup result to it, so a view of
      // another class under this ID throws ClassCastException.
      Txt textViewDuma1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuma1 == null) {
        break missingId;
      }

      id = R.id.textViewGetStartedNext;
      TextView textViewGetStartedNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetStartedNext == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberMessages;
      TextView textViewPhoneNumberMessages = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberMessages == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberMessages1;
      TextView textViewPhoneNumberMessages1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberMessages1 == null) {
        break missingId;
      }

      id = R.id.tiePhoneNumber;
      TextInputEditText tiePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_get_started;
      // As with layoutPhoneNumberData, this is looked up as a View and handed to the nested
      // binding's bind.
      View toolbarGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGetStarted == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarGetStarted = LayoutToolbarBinding.bind(toolbarGetStarted);

      // rootView is cast a second time here. It is the same object already stored as
      // activityGetStarted.
      return new ActivityGetStartedBinding((LinearLayout) rootView, activityGetStarted, layoutBottom,
          layoutHeadingMessage, binding_layoutPhoneNumberData, layoutVerifyPhoneNumber,
          llNotificationTypes, reclCategories, textViewDuma1, textViewGetStartedNext,
          textViewPhoneNumberMessages, textViewPhoneNumberMessages1, tiePhoneNumber, tilPhoneNumber,
          binding_toolbarGetStarted);
    }
    // id holds the last ID assigned before the break. For example, it is R.id.toolbar_get_started
    // when only the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
