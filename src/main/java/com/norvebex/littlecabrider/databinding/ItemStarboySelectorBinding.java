/*
 * Maps the item_starboy_selector layout to typed view fields, a smaller set than the device-list
 * row without a progress bar or unlock text. inflate produces the tree and calls bind. bind checks
 * five children by id and uses the root itself as llMain. The first missing id ends the process
 * with an exception that names it. Since bind is the only route to the private constructor, every
 * instance holds six non-null view references.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarboySelectorBinding implements ViewBinding {
  /**
   * Also exposed as llMain; both refer to the root that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * Set from the root by a cast in bind, with no id lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSubMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind once all five lookups have returned views.
   */
  private ItemStarboySelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFav,
      @NonNull CircleImageView imgIcon, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llSubMain, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.llSubMain = llSubMain;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params apply to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root; any attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.item_starboy_selector, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboySelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw at the end.
    missingId: {
      id = R.id.imgFav;
      // Returns null if no descendant has this id; a view of a different class under the id throws
      // ClassCastException at this assignment.
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout; the lookups after this point
      // then never run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llSubMain;
      LinearLayout llSubMain = ViewBindings.findChildViewById(rootView, id);
      if (llSubMain == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemStarboySelectorBinding((LinearLayout) rootView, imgFav, imgIcon, llMain,
          llSubMain, txtDescription, txtTitle);
    }
    // Turns the id of the first failing lookup into its "package:id/entry" name, for example
    // ending in ":id/imgIcon" when imgIcon is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
