/*
 * Wraps one inflated slidingcontent_item layout, whose root is a LinearLayout, and keeps direct
 * references to its image view and two Txt views so callers do not repeat lookups. Callers either
 * inflate the layout through one of the inflate overloads or pass an already-inflated view to
 * bind. Both paths end in bind, which finds every child view and only then builds the holder.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class SlidingcontentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPanel;

  @NonNull
  public final Txt txtPanelMessage;

  @NonNull
  public final Txt txtPanelTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private SlidingcontentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPanel,
      @NonNull Txt txtPanelMessage, @NonNull Txt txtPanelTitle) {
    this.rootView = rootView;
    this.imgPanel = imgPanel;
    this.txtPanelMessage = txtPanelMessage;
    this.txtPanelTitle = txtPanelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingcontentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingcontentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching
    // happens in the next step, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slidingcontent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingcontentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the ID
    // that failed, so if imgPanel is found but txtPanelMessage is not, the exception names
    // txtPanelMessage.
    missingId: {
      id = R.id.imgPanel;
      ImageView imgPanel = ViewBindings.findChildViewById(rootView, id);
      if (imgPanel == null) {
        break missingId;
      }

      id = R.id.txtPanelMessage;
      Txt txtPanelMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelMessage == null) {
        break missingId;
      }

      id = R.id.txtPanelTitle;
      Txt txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element itself to be a LinearLayout, otherwise it
      // throws ClassCastException.
      return new SlidingcontentItemBinding((LinearLayout) rootView, imgPanel, txtPanelMessage,
          txtPanelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
