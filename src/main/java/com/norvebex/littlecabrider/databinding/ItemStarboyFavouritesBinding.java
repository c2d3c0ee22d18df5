/*
 * Binds the item_starboy_favourites layout to typed view fields. It has the same views and lookup
 * order as the device-list binding, so code can treat the two rows alike. inflate builds the tree
 * and calls bind. bind checks each required child by id in a fixed order and throws on the first
 * one it cannot find, or builds the binding once all of them are present. Instances are created
 * only through bind, so each of the eight public view fields is non-null.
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

public final class ItemStarboyFavouritesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view as llMain.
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
   * The root cast to LinearLayout, not a separate child view.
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

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemStarboyFavouritesBinding(@NonNull LinearLayout rootView,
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
  public static ItemStarboyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches; attaching is done just below, and only
    // when asked, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_starboy_favourites, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyFavouritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns each null result into a jump to the shared throw below, so no
    // partially filled binding is ever returned.
    missingId: {
      id = R.id.circularProgressBar;
      // Returns null when no descendant of the root has this id, which triggers the break on the
      // next line.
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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout; this
      // happens before the remaining lookups run.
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

      return new ItemStarboyFavouritesBinding((LinearLayout) rootView, circularProgressBar, imgFav,
          imgIcon, llMain, llSubMain, txtDescription, txtTitle, txtUnlock);
    }
    // Resolves the id of the first failed lookup to its full resource name, "package:id/entry", so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
