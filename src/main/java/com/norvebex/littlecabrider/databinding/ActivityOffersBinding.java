/*
 * Holds typed references to the four child views of R.layout.activity_offers under a
 * RelativeLayout root; one of them is a CircularProgressBar from an external library, and another
 * is a ViewPager. Callers get an instance from inflate, which delegates to bind, or from bind on a
 * hierarchy they already have. bind checks every view before it constructs the object and throws,
 * naming the first absent ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

@SuppressWarnings("all")
public final class ActivityOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonShare;

  /**
   * Typed as the library's CircularProgressBar, so the view under R.id.cPBar must be that class or
   * a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar cPBar;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final ViewPager viewPagerShare;

  private ActivityOffersBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonShare,
      @NonNull CircularProgressBar cPBar, @NonNull TextView txtPoints,
      @NonNull ViewPager viewPagerShare) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.cPBar = cPBar;
    this.txtPoints = txtPoints;
    this.viewPagerShare = viewPagerShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout's root and not the parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonShare, cPBar, txtPoints, viewPagerShare, and the first null
    // leaves the block with id still set to that view's ID, so only that one is reported.
    missingId: {
      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cPBar;
      CircularProgressBar cPBar = ViewBindings.findChildViewById(rootView, id);
      if (cPBar == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.viewPagerShare;
      ViewPager viewPagerShare = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerShare == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityOffersBinding((RelativeLayout) rootView, buttonShare, cPBar, txtPoints,
          viewPagerShare);
    }
    // getResourceName converts the ID into a name such as com.norvebex.littlecabrider:id/cPBar for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
