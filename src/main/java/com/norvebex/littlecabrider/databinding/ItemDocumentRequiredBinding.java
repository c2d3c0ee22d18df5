/*
 * Inflates R.layout.item_document_required, or wraps an existing view of it, and exposes seven
 * descendant views plus the RelativeLayout root through final fields. inflate hands the new root
 * to bind, which fills the fields in order and calls the private constructor only after every
 * lookup succeeds. rlMain and the private rootView hold the same object, so the root is reachable
 * both through getRoot and through a public field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemDocumentRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCardImage;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Not found by id: bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtTitle;

  private ItemDocumentRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCardImage, @NonNull CircularProgressBar circularProgressBar,
      @NonNull ImageView imgFav, @NonNull ImageView imgIcon, @NonNull ImageView imgTick,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlMain, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewCardImage = cardViewCardImage;
    this.circularProgressBar = circularProgressBar;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.imgTick = imgTick;
    this.llItem = llItem;
    this.rlMain = rlMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToRoot is false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_document_required, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves with id set to the view that was not found, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.cardViewCardImage;
      CardView cardViewCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardImage == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // The found view is cast on assignment, so a view of another class under this id fails with
      // a ClassCastException instead of returning null.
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
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // The root is taken by casting rather than by searching beneath it, so no id is recorded for
      // it; a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDocumentRequiredBinding((RelativeLayout) rootView, cardViewCardImage,
          circularProgressBar, imgFav, imgIcon, imgTick, llItem, rlMain, txtTitle);
    }
    // Reached only through a break; the resource name of the last id assigned, which is the
    // missing one, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
