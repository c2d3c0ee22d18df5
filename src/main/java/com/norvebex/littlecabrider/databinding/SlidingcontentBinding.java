/*
 * Binds the slidingcontent layout to typed fields for a panel with a close icon, an image, a
 * ListView, a drag handle and three text views. inflate builds the tree and passes it to bind.
 * bind looks up each view by id in a fixed order and throws naming the first missing one. Unlike
 * the other bindings, no field here aliases the root: dragView and llSlidingPanel are both
 * LinearLayout children found by id, and the root is reached only through getRoot.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class SlidingcontentBinding implements ViewBinding {
  /**
   * The root of the inflated tree, cast to LinearLayout in the return of bind and exposed only by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePanel;

  /**
   * Found by id like the other fields, so it is a descendant distinct from the root.
   */
  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView imgPanel;

  /**
   * A ListView rather than a RecyclerView, so callers supply a ListAdapter for its rows.
   */
  @NonNull
  public final ListView listPanel;

  @NonNull
  public final LinearLayout llSlidingPanel;

  @NonNull
  public final TextView txtBigTitle;

  @NonNull
  public final TextView txtPanelMessage;

  @NonNull
  public final TextView txtPanelTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so an instance never holds
   * a null view.
   */
  private SlidingcontentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePanel,
      @NonNull LinearLayout dragView, @NonNull ImageView imgPanel, @NonNull ListView listPanel,
      @NonNull LinearLayout llSlidingPanel, @NonNull TextView txtBigTitle,
      @NonNull TextView txtPanelMessage, @NonNull TextView txtPanelTitle) {
    this.rootView = rootView;
    this.closePanel = closePanel;
    this.dragView = dragView;
    this.imgPanel = imgPanel;
    this.listPanel = listPanel;
    this.llSlidingPanel = llSlidingPanel;
    this.txtBigTitle = txtBigTitle;
    this.txtPanelMessage = txtPanelMessage;
    this.txtPanelTitle = txtPanelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so root stays the layout's own root; the manual addView
    // below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.slidingcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingcontentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup leaves it set for the error message.
    int id;
    missingId: {
      // Runs the lookups in order and stops at the first null, so only one missing id is ever
      // reported.
      id = R.id.closePanel;
      ImageView closePanel = ViewBindings.findChildViewById(rootView, id);
      if (closePanel == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imgPanel;
      ImageView imgPanel = ViewBindings.findChildViewById(rootView, id);
      if (imgPanel == null) {
        break missingId;
      }

      id = R.id.listPanel;
      ListView listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.llSlidingPanel;
      LinearLayout llSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSlidingPanel == null) {
        break missingId;
      }

      id = R.id.txtBigTitle;
      TextView txtBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBigTitle == null) {
        break missingId;
      }

      id = R.id.txtPanelMessage;
      TextView txtPanelMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelMessage == null) {
        break missingId;
      }

      id = R.id.txtPanelTitle;
      TextView txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all eight lookups have succeeded.
      return new SlidingcontentBinding((LinearLayout) rootView, closePanel, dragView, imgPanel,
          listPanel, llSlidingPanel, txtBigTitle, txtPanelMessage, txtPanelTitle);
    }
    // For example, if listPanel is missing, id holds R.id.listPanel and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
