/*
 * Binds the views of one item_starboy_corporates layout, including a CircularProgressBar and a
 * CircleImageView, to final fields. inflate builds the tree and passes it to bind, which looks up
 * seven children in a fixed order, takes the root itself as llMain, and either constructs the
 * binding or throws naming the first absent ID. rootView and llMain end up the same LinearLayout.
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

public final class ItemStarboyCorporatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final CircleImageView imgIcon;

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
   * Reached only from bind once every lookup is non-null; keep the parameter order matched to that
   * call, since several neighbours share LinearLayout or TextView types.
   */
  private ItemStarboyCorporatesBinding(@NonNull LinearLayout rootView,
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
  public static ItemStarboyCorporatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyCorporatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, not parent, which is what bind
    // expects; parent only lends LayoutParams here.
    View root = inflater.inflate(R.layout.item_starboy_corporates, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyCorporatesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // The result type is inferred from the assignment target, so a view with this ID but another
      // class throws ClassCastException here instead of being reported as missing.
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

      // The root serves as llMain; its cast runs only after the first three lookups succeed, so
      // those missing views are reported first.
      LinearLayout llMain = (LinearLayout) rootView;

      // llSubMain, unlike llMain, must be a descendant found by ID.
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

      return new ItemStarboyCorporatesBinding((LinearLayout) rootView, circularProgressBar, imgFav,
          imgIcon, llMain, llSubMain, txtDescription, txtTitle, txtUnlock);
    }
    // The stored id is the first one whose lookup failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
