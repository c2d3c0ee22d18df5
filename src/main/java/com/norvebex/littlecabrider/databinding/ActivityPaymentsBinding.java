/*
 * Binds the activity_payments layout, whose root is a RelativeLayout, to typed fields: a ListView,
 * text views, a button, layout containers, a toolbar and two included sections. The root appears
 * twice, as the private rootView and as the public activityPayments, and both hold the same
 * object. Three included views are not stored as views. Each is passed to its own bind method
 * (MyToolbarBinding, DaBinding and DbBinding), and the returned binding objects become the fields.
 * inflate and bind share one path, and bind is the only caller of the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class ActivityPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot. It comes from a cast rather than a lookup, so it cannot
   * be the missing view.
   */
  @NonNull
  public final RelativeLayout activityPayments;

  @NonNull
  public final Txt buttonCardPaymentFinish;

  @NonNull
  public final ImageButton floatingActionButton;

  @NonNull
  public final LinearLayout layoutBottom1;

  /**
   * Holds the result of DaBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final DaBinding layoutIncludeEditCardDetails;

  /**
   * Holds the result of DbBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final DbBinding layoutIncludeNewCardDetails;

  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final ListView listviewCardPayments;

  @NonNull
  public final Txt textNoCards;

  @NonNull
  public final MyToolbarBinding toolbarPayments;

  private ActivityPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPayments, @NonNull Txt buttonCardPaymentFinish,
      @NonNull ImageButton floatingActionButton, @NonNull LinearLayout layoutBottom1,
      @NonNull DaBinding layoutIncludeEditCardDetails,
      @NonNull DbBinding layoutIncludeNewCardDetails, @NonNull LinearLayout layoutListView,
      @NonNull ListView listviewCardPayments, @NonNull Txt textNoCards,
      @NonNull MyToolbarBinding toolbarPayments) {
    this.rootView = rootView;
    this.activityPayments = activityPayments;
    this.buttonCardPaymentFinish = buttonCardPaymentFinish;
    this.floatingActionButton = floatingActionButton;
    this.layoutBottom1 = layoutBottom1;
    this.layoutIncludeEditCardDetails = layoutIncludeEditCardDetails;
    this.layoutIncludeNewCardDetails = layoutIncludeNewCardDetails;
    this.layoutListView = layoutListView;
    this.listviewCardPayments = listviewCardPayments;
    this.textNoCards = textNoCards;
    this.toolbarPayments = toolbarPayments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a RelativeLayout, since bind casts it twice.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root itself is taken by a direct
      // cast. A root of another class throws a ClassCastException here, outside the missing-id
      // path.
      RelativeLayout activityPayments = (RelativeLayout) rootView;

      id = R.id.button_card_payment_finish;
      Txt buttonCardPaymentFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardPaymentFinish == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      ImageButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.layoutBottom1;
      LinearLayout layoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.layout_include_edit_card_details;
      // Looked up as a plain View, since only its binding is stored.
      View layoutIncludeEditCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeEditCardDetails == null) {
        break missingId;
      }
      // This runs only after the null check above, so DaBinding.bind receives a non-null root.
      DaBinding binding_layoutIncludeEditCardDetails = DaBinding.bind(layoutIncludeEditCardDetails);

      id = R.id.layout_include_new_card_details;
      View layoutIncludeNewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeNewCardDetails == null) {
        break missingId;
      }
      // This runs only after the null check above, so DbBinding.bind receives a non-null root.
      DbBinding binding_layoutIncludeNewCardDetails = DbBinding.bind(layoutIncludeNewCardDetails);

      id = R.id.layoutListView;
      LinearLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.listview_card_payments;
      ListView listviewCardPayments = ViewBindings.findChildViewById(rootView, id);
      if (listviewCardPayments == null) {
        break missingId;
      }

      id = R.id.textNoCards;
      Txt textNoCards = ViewBindings.findChildViewById(rootView, id);
      if (textNoCards == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbar_payments = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_payments == null) {
        break missingId;
      }
      MyToolbarBinding toolbarPayments = MyToolbarBinding.bind(toolbar_payments);

      // rootView goes through the same cast twice, once as the root and once as activityPayments.
      return new ActivityPaymentsBinding((RelativeLayout) rootView, activityPayments,
          buttonCardPaymentFinish, floatingActionButton, layoutBottom1,
          binding_layoutIncludeEditCardDetails, binding_layoutIncludeNewCardDetails,
          layoutListView, listviewCardPayments, textNoCards, toolbarPayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id in field order; if both layoutBottom1 and textNoCards are absent,
    // the message names layoutBottom1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
