/*
 * Binds the activity_list_family_members layout, rooted at a LinearLayout, to a holder for six
 * child views: a floating action button, a card, three LinearLayouts and a RecyclerView. inflate
 * builds the view tree and passes the root to bind. bind looks each child up by id and returns the
 * holder only when every one is found. A missing child stops the lookups and raises a
 * NullPointerException that names its resource id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListFamilyMembersBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final CardView cardStart;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExplanation;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final RecyclerView reclContent;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ActivityListFamilyMembersBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull CardView cardStart,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llExplanation,
      @NonNull LinearLayout llShimmerProducts, @NonNull RecyclerView reclContent) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.cardStart = cardStart;
    this.llContent = llContent;
    this.llExplanation = llExplanation;
    this.llShimmerProducts = llShimmerProducts;
    this.reclContent = reclContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only shapes the root's layout params and
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_list_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListFamilyMembersBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup uses the resource id add_fab while the field is named addFab. On failure the
      // message names the resource id, not the field.
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.cardStart;
      CardView cardStart = ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llExplanation;
      LinearLayout llExplanation = ViewBindings.findChildViewById(rootView, id);
      if (llExplanation == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.reclContent;
      RecyclerView reclContent = ViewBindings.findChildViewById(rootView, id);
      if (reclContent == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type surfaces as
      // ClassCastException after all six lookups pass.
      return new ActivityListFamilyMembersBinding((LinearLayout) rootView, addFab, cardStart,
          llContent, llExplanation, llShimmerProducts, reclContent);
    }
    // Runs only when a break left the block, with id holding the failed lookup. For example, it is
    // R.id.llContent if cardStart was found but llContent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
