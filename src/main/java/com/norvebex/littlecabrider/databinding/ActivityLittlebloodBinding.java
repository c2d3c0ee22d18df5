/*
 * Binds the activity_littleblood layout, rooted at a LinearLayout, to a holder for four
 * LinearLayouts, a BottomNavigationView and a nested toolbar holder. inflate builds the tree and
 * passes the root to bind. bind finds each child by id in field order and builds the holder once
 * all are present. The toolbar view found under R.id.toolbar_payments is wrapped by
 * MyToolbarBinding.bind, so that field holds a holder rather than the view. The first absent child
 * ends the lookups with a NullPointerException naming its resource id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityLittlebloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBloodHistory;

  @NonNull
  public final LinearLayout llBloodProfile;

  @NonNull
  public final LinearLayout llBloodRequests;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Built from the view found under R.id.toolbar_payments, so its views are reached through this
   * nested holder.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityLittlebloodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBloodHistory, @NonNull LinearLayout llBloodProfile,
      @NonNull LinearLayout llBloodRequests, @NonNull LinearLayout llShimmerProducts,
      @NonNull BottomNavigationView navigation, @NonNull MyToolbarBinding toolbarPayments) {
    this.rootView = rootView;
    this.llBloodHistory = llBloodHistory;
    this.llBloodProfile = llBloodProfile;
    this.llBloodRequests = llBloodRequests;
    this.llShimmerProducts = llShimmerProducts;
    this.navigation = navigation;
    this.toolbarPayments = toolbarPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLittlebloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLittlebloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately below, so bind is given the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_littleblood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLittlebloodBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llBloodHistory;
      LinearLayout llBloodHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBloodHistory == null) {
        break missingId;
      }

      id = R.id.llBloodProfile;
      LinearLayout llBloodProfile = ViewBindings.findChildViewById(rootView, id);
      if (llBloodProfile == null) {
        break missingId;
      }

      id = R.id.llBloodRequests;
      LinearLayout llBloodRequests = ViewBindings.findChildViewById(rootView, id);
      if (llBloodRequests == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // Kept as a plain View; only its presence is checked here, and typed access comes from the
      // nested bind on the next step.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // This is the last step before the holder is built, and any exception from the nested bind
      // propagates out of this method unchanged.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      // The root cast happens only here, so a root that is not a LinearLayout fails with
      // ClassCastException after every lookup has passed.
      return new ActivityLittlebloodBinding((LinearLayout) rootView, llBloodHistory, llBloodProfile,
          llBloodRequests, llShimmerProducts, navigation, binding_toolbarPayments);
    }
    // Reached only by a break, with id naming the failed lookup; getResourceName gives it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
