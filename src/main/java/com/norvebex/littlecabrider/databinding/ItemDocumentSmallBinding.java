/*
 * Inflates R.layout.item_document_small, or wraps an existing view of it, and holds typed
 * references to six descendant views and the LinearLayout root. inflate passes the new root to
 * bind, which looks up each id in order and builds the binding only when all are present. llItem
 * is the root itself, so it and getRoot return the same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemDocumentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  private ItemDocumentSmallBinding(@NonNull LinearLayout rootView, @NonNull CardView cardIcon,
      @NonNull ImageView imgDelete, @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull CircularProgressBar progressBar, @NonNull TextView txtName,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.progressBar = progressBar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, while
    // still building LayoutParams from a non-null parent.
    View root = inflater.inflate(R.layout.item_document_small, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any missing view breaks here with id holding its id; the return inside the block is reached
    // only when all lookups hit.
    missingId: {
      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched, and id is left unchanged, so the later progressBar
      // lookup is still reported under its own id if it fails.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.progressBar;
      // The lookup result is cast to CircularProgressBar on assignment, so another view class
      // under this id throws a ClassCastException.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new ItemDocumentSmallBinding((LinearLayout) rootView, cardIcon, imgDelete, imgIcon,
          llItem, progressBar, txtName, txtNumber);
    }
    // The message ends with the resource name of the first id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
