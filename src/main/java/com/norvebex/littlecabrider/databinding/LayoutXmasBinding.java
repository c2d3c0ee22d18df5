/*
 * Holds the views of layout_xmas: a loading indicator, a GIF view and a footer row under a
 * RelativeLayout root. inflate creates the layout and passes it to bind, which finds the three
 * children by id and throws on the first absent one. bind can also wrap a view inflated elsewhere.
 * The public final fields then give callers direct access to those views.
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

public final class LayoutXmasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final GifImageView gifXmasLoading;

  @NonNull
  public final LinearLayout llFooter;

  private LayoutXmasBinding(@NonNull RelativeLayout rootView, @NonNull AVLoadingIndicatorView avi,
      @NonNull GifImageView gifXmasLoading, @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.avi = avi;
    this.gifXmasLoading = gifXmasLoading;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXmasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and addView below does the attaching. So
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_xmas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXmasBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.gifXmasLoading;
      // If this id exists but belongs to a view that is not a GifImageView, the assignment throws
      // ClassCastException rather than reaching the missing-view path.
      GifImageView gifXmasLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifXmasLoading == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutXmasBinding((RelativeLayout) rootView, avi, gifXmasLoading, llFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
