/*
 * Binds the views of the layout_movie_trailer resource into typed final fields. Its LinearLayout
 * root holds three image views, a loading indicator, an included toolbar and two video views.
 * inflate builds the tree and passes it to bind, which looks up seven children by id in a fixed
 * order, fails on the first one absent, and wraps the toolbar in its own MyToolbarBinding. These
 * seven fields share names, ids and types with their counterparts in LayoutMovieBinding, though
 * the root class differs.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutMovieTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final ImageView imgMovieImageBig;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final VideoView videoview;

  private LayoutMovieTrailerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFullScreen, @NonNull ImageView imgMovieImageBig,
      @NonNull ImageView imgPlay, @NonNull ProgressBar progressBarLoading,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull PlayerView videoView,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.imgFullScreen = imgFullScreen;
    this.imgMovieImageBig = imgMovieImageBig;
    this.imgPlay = imgPlay;
    this.progressBarLoading = progressBarLoading;
    this.toolbarPayments = toolbarPayments;
    this.videoView = videoView;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMovieTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMovieTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand, so bind always gets the inflated root
    // rather than the parent. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_movie_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMovieTrailerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in id. The first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.imgFullScreen;
      ImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.imgMovieImageBig;
      ImageView imgMovieImageBig = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieImageBig == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Called only once the toolbar view exists. Exceptions from this nested bind leave the
      // method directly and bypass the missing-id message.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // video_view and videoview are separate ids. Their fields differ only by letter case: the
      // first is a PlayerView and this one a VideoView.
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a tree whose root is another class
      // throws ClassCastException even when every child was found.
      return new LayoutMovieTrailerBinding((LinearLayout) rootView, imgFullScreen,
          imgMovieImageBig, imgPlay, progressBarLoading, binding_toolbarPayments, videoView,
          videoview);
    }
    // getResourceName gives the full package:type/name text of the failing id; a missing play
    // icon, for example, is reported by a name ending in id/imgPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
