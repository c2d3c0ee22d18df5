/*
 * Maps the activity_parcel_guidelines layout to six typed child views under a RelativeLayout root.
 * inflate creates the tree and calls bind. bind finds each view by id in turn and, before any
 * binding is built, throws an exception naming the first missing id. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityParcelGuidelinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGuidelinesBack;

  @NonNull
  public final ImageView imgParcelHero;

  @NonNull
  public final LinearLayout layoutGuidelinesFooter;

  @NonNull
  public final ScrollView svGuidelinesContent;

  @NonNull
  public final TextView txtGuidelinesContent;

  @NonNull
  public final TextView txtOkay;

  /**
   * Only bind calls this, after confirming that all six child views are non-null.
   */
  private ActivityParcelGuidelinesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGuidelinesBack, @NonNull ImageView imgParcelHero,
      @NonNull LinearLayout layoutGuidelinesFooter, @NonNull ScrollView svGuidelinesContent,
      @NonNull TextView txtGuidelinesContent, @NonNull TextView txtOkay) {
    this.rootView = rootView;
    this.imgGuidelinesBack = imgGuidelinesBack;
    this.imgParcelHero = imgParcelHero;
    this.layoutGuidelinesFooter = layoutGuidelinesFooter;
    this.svGuidelinesContent = svGuidelinesContent;
    this.txtGuidelinesContent = txtGuidelinesContent;
    this.txtOkay = txtOkay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParcelGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout params. Because of the
   * manual addView, parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityParcelGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parcel_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParcelGuidelinesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order, so if imgParcelHero and txtOkay are both missing, the exception
      // names imgParcelHero.
      id = R.id.imgGuidelinesBack;
      ImageView imgGuidelinesBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGuidelinesBack == null) {
        break missingId;
      }

      id = R.id.imgParcelHero;
      ImageView imgParcelHero = ViewBindings.findChildViewById(rootView, id);
      if (imgParcelHero == null) {
        break missingId;
      }

      id = R.id.layoutGuidelinesFooter;
      LinearLayout layoutGuidelinesFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuidelinesFooter == null) {
        break missingId;
      }

      id = R.id.svGuidelinesContent;
      ScrollView svGuidelinesContent = ViewBindings.findChildViewById(rootView, id);
      if (svGuidelinesContent == null) {
        break missingId;
      }

      id = R.id.txtGuidelinesContent;
      TextView txtGuidelinesContent = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelinesContent == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup, so a wrong root type surfaces here
      // as a ClassCastException rather than as a missing-view error.
      return new ActivityParcelGuidelinesBinding((RelativeLayout) rootView, imgGuidelinesBack,
          imgParcelHero, layoutGuidelinesFooter, svGuidelinesContent, txtGuidelinesContent,
          txtOkay);
    }
    // Reached only through break, when id holds the first missing view's id; the message joins the
    // fixed prefix with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
