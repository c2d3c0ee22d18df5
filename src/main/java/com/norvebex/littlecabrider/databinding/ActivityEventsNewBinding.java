/*
 * Binds the activity_events_new layout, whose root is a RelativeLayout, to twelve typed child
 * views: a search field, toolbar images and texts, two RecyclerViews and footer layouts. inflate
 * creates the tree and passes it to bind. bind walks the twelve ids in declaration order and
 * either builds the binding or throws NullPointerException naming the first id it could not find.
 * All fields are final and are set once, by the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityEventsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must use that class for btnEventsHistory. Any click
   * handling is set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnEventsHistory;

  /**
   * Typed as EditText; a different widget class under edtSearch makes bind throw
   * ClassCastException at its assignment.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTalk;

  @NonNull
  public final ImageView imgToolbarDown;

  @NonNull
  public final LinearLayout llFooterAction;

  @NonNull
  public final LinearLayout llToolbarTitle;

  /**
   * The R.id.reclCategories value can appear in several layouts. Here the lookup is limited to
   * this root's children, so it finds only this layout's view.
   */
  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  /**
   * Only bind calls this, and only after all twelve lookups have returned non-null views.
   */
  private ActivityEventsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnEventsHistory, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgTalk, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llFooterAction, @NonNull LinearLayout llToolbarTitle,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtTransactionFrom,
      @NonNull TextView txtTransactionTo) {
    this.rootView = rootView;
    this.btnEventsHistory = btnEventsHistory;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgTalk = imgTalk;
    this.imgToolbarDown = imgToolbarDown;
    this.llFooterAction = llFooterAction;
    this.llToolbarTitle = llToolbarTitle;
    this.reclCategories = reclCategories;
    this.recyclerView = recyclerView;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, which is the same object that inflate may
    // have added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityEventsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the root's LayoutParams, and it can
    // be null when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_events_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because a null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break lands after this block with id set to the lookup that returned null. The return
    // inside the block is the only way to get a binding.
    missingId: {
      id = R.id.btnEventsHistory;
      // findChildViewById searches the root's children and ignores the root itself. A null result
      // means the id is absent from this tree.
      LinearLayout btnEventsHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnEventsHistory == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTalk;
      ImageView imgTalk = ViewBindings.findChildViewById(rootView, id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.imgToolbarDown;
      ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDown == null) {
        break missingId;
      }

      id = R.id.llFooterAction;
      LinearLayout llFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (llFooterAction == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      id = R.id.txtTransactionTo;
      // The final check. If txtTransactionTo is the only missing view, all earlier lookups succeed
      // and the error names txtTransactionTo.
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point. A layout with another root class
      // fails here after every lookup has already passed.
      return new ActivityEventsNewBinding((RelativeLayout) rootView, btnEventsHistory, edtSearch,
          imgBack, imgTalk, imgToolbarDown, llFooterAction, llToolbarTitle, reclCategories,
          recyclerView, txtToolbarTitle, txtTransactionFrom, txtTransactionTo);
    }
    // getResourceName yields a package:id/entry string for an id from R. That string is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
