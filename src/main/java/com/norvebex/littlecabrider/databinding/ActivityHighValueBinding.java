/*
 * Binds the high-value layout, whose root is a LinearLayout, to three required children: two
 * LinearLayouts and a RecyclerView. inflate builds the tree and delegates to bind. bind looks up
 * each child by id and throws NullPointerException naming the first one that is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityHighValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final RecyclerView reclContent;

  /**
   * Only bind calls this constructor, after checking each child for null.
   */
  private ActivityHighValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llShimmerProducts, @NonNull RecyclerView reclContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llShimmerProducts = llShimmerProducts;
    this.reclContent = reclContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attachment, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.activity_high_value, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is updated before each lookup, a break leaves the failing id behind. The order
    // llContent, llShimmerProducts, reclContent decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.reclContent;
      RecyclerView reclContent = ViewBindings.findChildViewById(rootView, id);
      if (reclContent == null) {
        break missingId;
      }

      return new ActivityHighValueBinding((LinearLayout) rootView, llContent, llShimmerProducts,
          reclContent);
    }
    // For example, if reclContent is missing, the exception message ends with id/reclContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
