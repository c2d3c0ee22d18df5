/*
 * Binds the layout_destination layout to nine child views, two CardViews, four ImageViews, a
 * LinearLayout and two TextViews, under a LinearLayout root. inflate creates the tree from the
 * resource and calls bind, which checks each child in turn and builds the binding only when all
 * are present.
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

public final class LayoutDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDest;

  @NonNull
  public final CardView cardLine;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtInstructions;

  /**
   * Private so that the only way to build a binding is through bind, which has checked all nine
   * references first.
   */
  private LayoutDestinationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDest,
      @NonNull CardView cardLine, @NonNull ImageView imgAdd, @NonNull ImageView imgEdit,
      @NonNull ImageView imgIcon, @NonNull ImageView imgRemove,
      @NonNull LinearLayout llInstructions, @NonNull TextView txtDestination,
      @NonNull TextView txtInstructions) {
    this.rootView = rootView;
    this.cardDest = cardDest;
    this.cardLine = cardLine;
    this.imgAdd = imgAdd;
    this.imgEdit = imgEdit;
    this.imgIcon = imgIcon;
    this.imgRemove = imgRemove;
    this.llInstructions = llInstructions;
    this.txtDestination = txtDestination;
    this.txtInstructions = txtInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the explicit addView below attaches instead when
    // requested; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On any break, id names the absent child. For example, with cardDest and cardLine present but
    // imgAdd absent, the lookup stops at the third step, and the message ends in id/imgAdd even if
    // later children are also absent.
    missingId: {
      id = R.id.cardDest;
      CardView cardDest = ViewBindings.findChildViewById(rootView, id);
      if (cardDest == null) {
        break missingId;
      }

      id = R.id.cardLine;
      CardView cardLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.txtDestination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class throws
      // ClassCastException after all children were found.
      return new LayoutDestinationBinding((LinearLayout) rootView, cardDest, cardLine, imgAdd,
          imgEdit, imgIcon, imgRemove, llInstructions, txtDestination, txtInstructions);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
