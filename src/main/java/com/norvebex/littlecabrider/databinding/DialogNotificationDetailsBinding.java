/*
 * Binds the notification details dialog to typed fields: a ConstraintLayout root holding an image
 * card plus AppCompat text and image views. Callers either use one of the two inflate overloads,
 * both of which pass the inflated root to bind, or call bind on an existing root. bind finds all
 * seven children in a fixed order and constructs the binding only when none is missing. The first
 * absent child ends the search, and its resource name goes into the thrown exception.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogNotificationDetailsBinding implements ViewBinding {
  /**
   * Private root, returned typed as ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * consImage is a ConstraintLayout found below the root, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout consImage;

  @NonNull
  public final AppCompatImageView imgBigImage;

  @NonNull
  public final AppCompatTextView txtGotIt;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so instances only come from bind once all seven views are found.
   */
  private DialogNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull ConstraintLayout consImage,
      @NonNull AppCompatImageView imgBigImage, @NonNull AppCompatTextView txtGotIt,
      @NonNull AppCompatTextView txtMessage, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.consImage = consImage;
    this.imgBigImage = imgBigImage;
    this.txtGotIt = txtGotIt;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the root, which bind requires. The parent only
   * shapes layout params unless attachToParent is true, in which case it must be non-null for
   * addView.
   */
  @NonNull
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If cardImage and imgBigImage are both missing, id still holds cardImage's id when the break
    // happens, so only that one is reported.
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.consImage;
      ConstraintLayout consImage = ViewBindings.findChildViewById(rootView, id);
      if (consImage == null) {
        break missingId;
      }

      id = R.id.imgBigImage;
      AppCompatImageView imgBigImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBigImage == null) {
        break missingId;
      }

      id = R.id.txtGotIt;
      AppCompatTextView txtGotIt = ViewBindings.findChildViewById(rootView, id);
      if (txtGotIt == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new DialogNotificationDetailsBinding((ConstraintLayout) rootView, cardImage,
          consImage, imgBigImage, txtGotIt, txtMessage, txtTime, txtTitle);
    }
    // Looks up the resource name of the missing id so the exception names it rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
