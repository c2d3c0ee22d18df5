/*
 * Binds the layout_trip_destination layout, a CardView root holding an icon, an instructions
 * container and two text views. inflate builds the tree and hands it to bind. bind reuses the root
 * itself as cardDest and looks up the other four children by ID in order, throwing a
 * NullPointerException that names the first missing ID. getRoot and cardDest return the same
 * CardView.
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

public final class LayoutTripDestinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDest;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtInstructions;

  private LayoutTripDestinationBinding(@NonNull CardView rootView, @NonNull CardView cardDest,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llInstructions,
      @NonNull TextView txtDestination, @NonNull TextView txtInstructions) {
    this.rootView = rootView;
    this.cardDest = cardDest;
    this.imgIcon = imgIcon;
    this.llInstructions = llInstructions;
    this.txtDestination = txtDestination;
    this.txtInstructions = txtInstructions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is returned for bind; attaching is
    // then done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_trip_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the ID just tried. For example, if txtDestination
    // is absent, id equals R.id.txtDestination at the throw below, and imgIcon and llInstructions
    // are dropped.
    missingId: {
      // cardDest is the root cast rather than a lookup, so it can never be missing; a root that is
      // not a CardView throws ClassCastException here before any lookup runs.
      CardView cardDest = (CardView) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      return new LayoutTripDestinationBinding((CardView) rootView, cardDest, imgIcon, llInstructions,
          txtDestination, txtInstructions);
    }
    // Only a break reaches this line, so id names the child that was not found, turned into its
    // qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
