/*
 * Holds typed references to the views of the item_starboy_devicelist layout so callers can use
 * them without their own id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id, stops at the first one that is
 * absent and throws an exception naming it, and otherwise hands every view to the private
 * constructor. Since bind is the only caller of that constructor, every instance has all eight
 * public view fields set and non-null, and its root is a LinearLayout.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarboyDevicelistBinding implements ViewBinding {
  /**
   * The same object as llMain, because bind passes the incoming root for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * Not found by id: bind casts the root itself to this type, so this is the whole item and not a
   * child of it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSubMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnlock;

  private ItemStarboyDevicelistBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView imgFav,
      @NonNull CircleImageView imgIcon, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llSubMain, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle, @NonNull TextView txtUnlock) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.llSubMain = llSubMain;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtUnlock = txtUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboyDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params declared on the root are not applied; pass the parent
    // through the three-argument form when the row's size must follow it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so a non-null parent only supplies
    // layout params; attachToParent set to true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_starboy_devicelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyDevicelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; reaching the return inside
    // it means all seven lookups succeeded.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; a view of another class under that id fails at this assignment with ClassCastException
      // instead.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // There is no lookup and no id to report here: a root that is not a LinearLayout throws
      // ClassCastException at this cast rather than the missing-view exception.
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

      id = R.id.txtUnlock;
      TextView txtUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlock == null) {
        break missingId;
      }

      return new ItemStarboyDevicelistBinding((LinearLayout) rootView, circularProgressBar, imgFav,
          imgIcon, llMain, llSubMain, txtDescription, txtTitle, txtUnlock);
    }
    // id still holds the id of the first failed lookup, so when several views are absent only the
    // first in lookup order is named, for example a name ending in ":id/imgFav" when imgFav and
    // txtTitle are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
