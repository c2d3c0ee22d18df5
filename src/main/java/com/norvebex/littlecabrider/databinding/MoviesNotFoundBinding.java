/*
 * Binds the movies_not_found layout, a LinearLayout holding an image and a message text, to typed
 * fields. Callers can inflate the layout through either inflate method or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each required child and throws at once if
 * one is absent.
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

public final class MoviesNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotFound;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final TextView txtNotFoundMessage;

  /**
   * Private, so only bind creates instances, and it does so only after every view has been found
   * non-null.
   */
  private MoviesNotFoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotFound,
      @NonNull LinearLayout llNotFound, @NonNull TextView txtNotFoundMessage) {
    this.rootView = rootView;
    this.imgNotFound = imgNotFound;
    this.llNotFound = llNotFound;
    this.txtNotFoundMessage = txtNotFoundMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so a given parent only supplies layout
    // params, and the attaching is done by addView below.
    View root = inflater.inflate(R.layout.movies_not_found, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesNotFoundBinding bind(@NonNull View rootView) {
    // The image is checked before the message text, so when both are missing the exception names
    // imgNotFound.
    ImageView imgNotFound = ViewBindings.findChildViewById(rootView, R.id.imgNotFound);
    if (imgNotFound == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgNotFound);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root layout doubles as llNotFound.
    LinearLayout llNotFound = (LinearLayout) rootView;

    TextView txtNotFoundMessage = ViewBindings.findChildViewById(rootView, R.id.txtNotFoundMessage);
    if (txtNotFoundMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtNotFoundMessage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llNotFound hold the same object. A root that is not a LinearLayout throws
    // ClassCastException at the earlier cast, before the text lookup runs.
    return new MoviesNotFoundBinding((LinearLayout) rootView, imgNotFound, llNotFound,
        txtNotFoundMessage);
  }
}
