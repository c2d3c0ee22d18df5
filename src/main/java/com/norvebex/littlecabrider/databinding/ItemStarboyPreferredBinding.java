/*
 * Gives typed access to the views of the item_starboy_preferred layout: an image with a badge
 * card, status and rating views, and several Txt and TxtBold text fields. inflate creates the tree
 * from that layout and passes the root to bind. bind looks up fifteen children by id in a fixed
 * order, throws at the first one missing, and otherwise builds the binding. Unlike the other item
 * bindings, this class has no field for the root apart from the private one behind getRoot. The
 * root is cast to LinearLayout only when the instance is built, after all lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarboyPreferredBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; no public field refers to it, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgDestination;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutMainInfo;

  @NonNull
  public final LinearLayout llPreferred;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView txtBadge;

  /**
   * Declared with the custom Txt type, so the view found under this id must be a Txt or a subclass
   * of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final Txt txtDistanceAway;

  @NonNull
  public final Txt txtDriverEmail;

  @NonNull
  public final Txt txtDriverImage;

  /**
   * The only TxtBold view; the same type rule as the Txt fields applies at its lookup in bind.
   */
  @NonNull
  public final TxtBold txtDriverNameLogistics;

  @NonNull
  public final Txt txtRating;

  @NonNull
  public final Txt txtStatus;

  /**
   * Private, so every instance comes from bind and has all sixteen references non-null.
   */
  private ItemStarboyPreferredBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView imgDestination,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgStar,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutMainInfo,
      @NonNull LinearLayout llPreferred, @NonNull RelativeLayout rlStatus,
      @NonNull TextView txtBadge, @NonNull Txt txtDistanceAway, @NonNull Txt txtDriverEmail,
      @NonNull Txt txtDriverImage, @NonNull TxtBold txtDriverNameLogistics, @NonNull Txt txtRating,
      @NonNull Txt txtStatus) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgDestination = imgDestination;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgStar = imgStar;
    this.imgStatus = imgStatus;
    this.layoutMainInfo = layoutMainInfo;
    this.llPreferred = llPreferred;
    this.rlStatus = rlStatus;
    this.txtBadge = txtBadge;
    this.txtDistanceAway = txtDistanceAway;
    this.txtDriverEmail = txtDriverEmail;
    this.txtDriverImage = txtDriverImage;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtRating = txtRating;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboyPreferredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; layout params set on the root are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyPreferredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, so the inflater always returns
    // the layout's root, which bind needs; the add is done by hand below.
    View root = inflater.inflate(R.layout.item_starboy_preferred, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated, for example a recycled row, as long as its
   * descendants carry all fifteen ids.
   */
  @NonNull
  public static ItemStarboyPreferredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null result below breaks to the throw after this block, so only the first missing view
    // is reported even when several are absent.
    missingId: {
      id = R.id.cardViewBadge;
      // findChildViewById searches below the root and returns null for an id not in the tree; the
      // generic result is cast to CardView at this assignment.
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imgDestination;
      ImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      LinearLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      // llPreferred is a looked-up child here, not the root, so it is a separate view from what
      // getRoot returns.
      id = R.id.llPreferred;
      LinearLayout llPreferred = ViewBindings.findChildViewById(rootView, id);
      if (llPreferred == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtDistanceAway;
      // Txt and TxtBold lookups behave like the others: null breaks out, and a view of an
      // unrelated class under the id throws ClassCastException.
      Txt txtDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceAway == null) {
        break missingId;
      }

      id = R.id.txtDriverEmail;
      Txt txtDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverEmail == null) {
        break missingId;
      }

      id = R.id.txtDriverImage;
      Txt txtDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverImage == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TxtBold txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtRating;
      Txt txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      Txt txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a non-LinearLayout root gives
      // ClassCastException and never the missing-view exception.
      return new ItemStarboyPreferredBinding((LinearLayout) rootView, cardViewBadge, imgDestination,
          imgDriverLogistics, imgStar, imgStatus, layoutMainInfo, llPreferred, rlStatus, txtBadge,
          txtDistanceAway, txtDriverEmail, txtDriverImage, txtDriverNameLogistics, txtRating,
          txtStatus);
    }
    // Example: if imgStar and txtRating are both missing, id still holds the imgStar id because
    // that lookup runs first, and the message ends with ":id/imgStar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
