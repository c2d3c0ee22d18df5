/*
 * Binds the activity_player layout, whose root is a ConstraintLayout, to fields for five
 * ImageViews, a Lottie animation view, a ProgressBar, a SeekBar and two TextViews. The inflate
 * overloads create the tree and hand its root to bind. bind looks up each child by id, stops at
 * the first missing one and throws a NullPointerException with its resource name. When every
 * lookup succeeds, it builds the binding. The main field is not looked up: it is the root itself,
 * exposed under a second name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvebex.littlecabrider.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imgPlayerBack;

  @NonNull
  public final ImageView imgPlayerMute;

  @NonNull
  public final ImageView imgRadioPlay;

  @NonNull
  public final ImageView imgRadioStationIcon;

  /**
   * A LottieAnimationView from the Lottie library, bound like any other child view.
   */
  @NonNull
  public final LottieAnimationView lottieMusicPulse;

  /**
   * Refers to the root view, not a child. Changing main's properties changes the layout root seen
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbPlayerLoading;

  @NonNull
  public final SeekBar sbPlayerVolume;

  @NonNull
  public final TextView txtNowPlaying;

  @NonNull
  public final TextView txtPlayerVolume;

  /**
   * Both rootView and main receive the same ConstraintLayout from bind, so the two fields always
   * point to one object.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView33, @NonNull ImageView imgPlayerBack,
      @NonNull ImageView imgPlayerMute, @NonNull ImageView imgRadioPlay,
      @NonNull ImageView imgRadioStationIcon, @NonNull LottieAnimationView lottieMusicPulse,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbPlayerLoading,
      @NonNull SeekBar sbPlayerVolume, @NonNull TextView txtNowPlaying,
      @NonNull TextView txtPlayerVolume) {
    this.rootView = rootView;
    this.imageView33 = imageView33;
    this.imgPlayerBack = imgPlayerBack;
    this.imgPlayerMute = imgPlayerMute;
    this.imgRadioPlay = imgRadioPlay;
    this.imgRadioStationIcon = imgRadioStationIcon;
    this.lottieMusicPulse = lottieMusicPulse;
    this.main = main;
    this.pbPlayerLoading = pbPlayerLoading;
    this.sbPlayerVolume = sbPlayerVolume;
    this.txtNowPlaying = txtNowPlaying;
    this.txtPlayerVolume = txtPlayerVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; the root is returned detached, and its layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind to cast. Any parent
    // given only supplies layout params.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ten child lookups run in this order; a missing one stops the sequence and only that id is
      // reported.
      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imgPlayerBack;
      ImageView imgPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerBack == null) {
        break missingId;
      }

      id = R.id.imgPlayerMute;
      ImageView imgPlayerMute = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerMute == null) {
        break missingId;
      }

      id = R.id.imgRadioPlay;
      ImageView imgRadioPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgRadioPlay == null) {
        break missingId;
      }

      id = R.id.imgRadioStationIcon;
      ImageView imgRadioStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRadioStationIcon == null) {
        break missingId;
      }

      id = R.id.lottieMusicPulse;
      LottieAnimationView lottieMusicPulse = ViewBindings.findChildViewById(rootView, id);
      if (lottieMusicPulse == null) {
        break missingId;
      }

      // The root is used here instead of a lookup, because findChildViewById searches only below
      // the root and would not return it. The cast fails with ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbPlayerLoading;
      ProgressBar pbPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayerLoading == null) {
        break missingId;
      }

      id = R.id.sbPlayerVolume;
      SeekBar sbPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerVolume == null) {
        break missingId;
      }

      id = R.id.txtNowPlaying;
      TextView txtNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (txtNowPlaying == null) {
        break missingId;
      }

      id = R.id.txtPlayerVolume;
      TextView txtPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerVolume == null) {
        break missingId;
      }

      // The root is cast a second time here; it yields the same object already held in main.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, imageView33, imgPlayerBack,
          imgPlayerMute, imgRadioPlay, imgRadioStationIcon, lottieMusicPulse, main,
          pbPlayerLoading, sbPlayerVolume, txtNowPlaying, txtPlayerVolume);
    }
    // Names the first missing child id, taken from the last value assigned to id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
