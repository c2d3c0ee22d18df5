/*
 * Holds typed references to the eighteen child views of R.layout.activity_offers_step1 under a
 * RelativeLayout root. Among them are ImageViews, LinearLayouts, a RecyclerView, a ViewPager, and
 * text views typed as TextView or as the app's Txt class. inflate builds the hierarchy without
 * letting the inflater attach it and hands it to bind; callers that already have the hierarchy can
 * call bind directly. bind finds every view first and only then calls the private constructor, so
 * code holding an instance can use any of the eighteen fields without null checks. A missing view
 * makes bind throw instead of returning.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

@SuppressWarnings("all")
public final class ActivityOffersStep1Binding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIconOne;

  @NonNull
  public final ImageView imgIconThree;

  @NonNull
  public final ImageView imgIconTwo;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout llIconOne;

  @NonNull
  public final LinearLayout llIconThree;

  @NonNull
  public final LinearLayout llIconTwo;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final RecyclerView reclProviders;

  /**
   * The text fields mix the app's Txt type and plain TextView. Each declared type must match its
   * layout element, because bind assigns the lookup result straight to a variable of that type and
   * a mismatch throws ClassCastException.
   */
  @NonNull
  public final Txt txtIconOne;

  @NonNull
  public final Txt txtIconThree;

  @NonNull
  public final Txt txtIconTwo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final Txt txtNext;

  @NonNull
  public final TextView txtParagraph;

  @NonNull
  public final Txt txtPrev;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager viewPagerShare;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Several
   * parameters share a type, so the argument list in bind must follow this exact order, or views
   * would land in the wrong fields without any error.
   */
  private ActivityOffersStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIconOne, @NonNull ImageView imgIconThree,
      @NonNull ImageView imgIconTwo, @NonNull ImageView imgMain, @NonNull LinearLayout llIconOne,
      @NonNull LinearLayout llIconThree, @NonNull LinearLayout llIconTwo,
      @NonNull LinearLayout llIcons, @NonNull RecyclerView reclProviders,
      @NonNull Txt txtIconOne, @NonNull Txt txtIconThree, @NonNull Txt txtIconTwo,
      @NonNull TextView txtMessage, @NonNull Txt txtNext, @NonNull TextView txtParagraph,
      @NonNull Txt txtPrev, @NonNull TextView txtTitle, @NonNull ViewPager viewPagerShare) {
    this.rootView = rootView;
    this.imgIconOne = imgIconOne;
    this.imgIconThree = imgIconThree;
    this.imgIconTwo = imgIconTwo;
    this.imgMain = imgMain;
    this.llIconOne = llIconOne;
    this.llIconThree = llIconThree;
    this.llIconTwo = llIconTwo;
    this.llIcons = llIcons;
    this.reclProviders = reclProviders;
    this.txtIconOne = txtIconOne;
    this.txtIconThree = txtIconThree;
    this.txtIconTwo = txtIconTwo;
    this.txtMessage = txtMessage;
    this.txtNext = txtNext;
    this.txtParagraph = txtParagraph;
    this.txtPrev = txtPrev;
    this.txtTitle = txtTitle;
    this.viewPagerShare = viewPagerShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller then places getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own RelativeLayout root rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_offers_step1, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersStep1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the ASCII order of the field names, which is why imgIconThree comes
    // before imgIconTwo and llIconTwo before llIcons. Each failing check leaves the block with id
    // naming that view. For example, if both llIconTwo and txtTitle are absent, the exception
    // reports llIconTwo only, and after it is fixed the next run reports txtTitle.
    missingId: {
      id = R.id.imgIconOne;
      ImageView imgIconOne = ViewBindings.findChildViewById(rootView, id);
      if (imgIconOne == null) {
        break missingId;
      }

      id = R.id.imgIconThree;
      ImageView imgIconThree = ViewBindings.findChildViewById(rootView, id);
      if (imgIconThree == null) {
        break missingId;
      }

      id = R.id.imgIconTwo;
      ImageView imgIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTwo == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.llIconOne;
      LinearLayout llIconOne = ViewBindings.findChildViewById(rootView, id);
      if (llIconOne == null) {
        break missingId;
      }

      id = R.id.llIconThree;
      LinearLayout llIconThree = ViewBindings.findChildViewById(rootView, id);
      if (llIconThree == null) {
        break missingId;
      }

      id = R.id.llIconTwo;
      LinearLayout llIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (llIconTwo == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.reclProviders;
      RecyclerView reclProviders = ViewBindings.findChildViewById(rootView, id);
      if (reclProviders == null) {
        break missingId;
      }

      id = R.id.txtIconOne;
      Txt txtIconOne = ViewBindings.findChildViewById(rootView, id);
      if (txtIconOne == null) {
        break missingId;
      }

      id = R.id.txtIconThree;
      Txt txtIconThree = ViewBindings.findChildViewById(rootView, id);
      if (txtIconThree == null) {
        break missingId;
      }

      id = R.id.txtIconTwo;
      Txt txtIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtIconTwo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNext;
      Txt txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtParagraph;
      TextView txtParagraph = ViewBindings.findChildViewById(rootView, id);
      if (txtParagraph == null) {
        break missingId;
      }

      id = R.id.txtPrev;
      Txt txtPrev = ViewBindings.findChildViewById(rootView, id);
      if (txtPrev == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerShare;
      ViewPager viewPagerShare = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerShare == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root throws
      // ClassCastException here even after all eighteen lookups succeed.
      return new ActivityOffersStep1Binding((RelativeLayout) rootView, imgIconOne, imgIconThree,
          imgIconTwo, imgMain, llIconOne, llIconThree, llIconTwo, llIcons, reclProviders,
          txtIconOne, txtIconThree, txtIconTwo, txtMessage, txtNext, txtParagraph, txtPrev,
          txtTitle, viewPagerShare);
    }
    // Throwing instead of returning null keeps the @NonNull return of bind and inflate true, so
    // callers never get a partial binding. The message carries the full resource name, such as
    // com.norvebex.littlecabrider:id/txtNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
