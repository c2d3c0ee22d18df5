/*
 * Holds the views of the Valentine loading layout: a loading indicator, a GIF view and a footer
 * row inside a RelativeLayout root. inflate creates the layout and passes it to bind. bind finds
 * the three children by id in a fixed order and throws on the first one that is absent. bind can
 * also wrap a view inflated elsewhere. Callers reach the views through the final public fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutValentineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final GifImageView gifEventLoading;

  @NonNull
  public final LinearLayout llFooter;

  private LayoutValentineBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull GifImageView gifEventLoading,
      @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.avi = avi;
    this.gifEventLoading = gifEventLoading;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValentineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutValentineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. So attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_valentine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutValentineBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.avi;
      // A view that exists under this id but has another type fails with ClassCastException at
      // this assignment, not with the missing-view exception.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.gifEventLoading;
      GifImageView gifEventLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifEventLoading == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      // It runs only after all three lookups pass.
      return new LayoutValentineBinding((RelativeLayout) rootView, avi, gifEventLoading, llFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
