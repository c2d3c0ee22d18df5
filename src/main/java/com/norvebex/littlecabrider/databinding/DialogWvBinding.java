/*
 * Binds the dialog_wv layout, whose LinearLayout root holds one WebView exposed as wvMain. inflate
 * reads the layout, adds it to a parent if asked, and calls bind. bind looks up the WebView by id
 * and throws with its resource name if it is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogWvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvMain;

  private DialogWvBinding(@NonNull LinearLayout rootView, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogWvBinding((LinearLayout) rootView, wvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
