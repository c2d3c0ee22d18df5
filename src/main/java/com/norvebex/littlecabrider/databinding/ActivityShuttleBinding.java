/*
 * Inflates the activity_shuttle layout and keeps typed references to its views, including two
 * RecyclerViews, a MaterialBetterSpinner and a view of the project's own Txt class. The inflate
 * overloads build the view tree and pass it to bind; callers that already have the tree can call
 * bind directly. bind finds 30 children by ID in a fixed order and passes them with the root to
 * the private constructor. The first missing ID stops the search and raises a NullPointerException
 * that names it, so a returned binding never holds a null view. Only the root is cast to
 * LinearLayout, and only after every lookup has succeeded.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Immutable holder: every field is final and set once in the constructor, and instances come only
 * from inflate or bind.
 */
public final class ActivityShuttleBinding implements ViewBinding {
  /**
   * Unlike every other field this one is not found by ID; it is the view bind was given, cast to
   * LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAlight;

  @NonNull
  public final CardView cardBoard;

  @NonNull
  public final CardView cardLocations;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView imgAlightIcon;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBoardIcon;

  @NonNull
  public final AppCompatImageView imgDropOff;

  @NonNull
  public final AppCompatImageView imgPickUp;

  @NonNull
  public final AppCompatImageView imgShuttleHistory;

  /**
   * The binding only finds this RecyclerView; a RecyclerView shows nothing until a caller gives it
   * a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView listRoutes;

  @NonNull
  public final LinearLayout llDeliveryMode;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRoutes;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final ProgressBar progBarMain;

  /**
   * Second RecyclerView in the layout, found the same way as listRoutes and likewise left without
   * a LayoutManager or adapter.
   */
  @NonNull
  public final RecyclerView reclCategories;

  /**
   * Typed to the third-party MaterialBetterSpinner, so the view under this ID must be that class
   * or a subclass or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialBetterSpinner spinDepartment;

  @NonNull
  public final AppCompatTextView txtAlight;

  @NonNull
  public final AppCompatTextView txtBoard;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Typed to the project's Txt class rather than TextView, so a plain TextView under this ID
   * passes the null check but fails the cast in bind.
   */
  @NonNull
  public final Txt txtTitle;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitlePickup;

  @NonNull
  public final TextView txtTo;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument; the body only copies references into fields.
   */
  private ActivityShuttleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAlight,
      @NonNull CardView cardBoard, @NonNull CardView cardLocations,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView imgAlightIcon,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBoardIcon,
      @NonNull AppCompatImageView imgDropOff, @NonNull AppCompatImageView imgPickUp,
      @NonNull AppCompatImageView imgShuttleHistory, @NonNull RecyclerView listRoutes,
      @NonNull LinearLayout llDeliveryMode, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llHeader, @NonNull LinearLayout llRoutes,
      @NonNull LinearLayout llTo, @NonNull ProgressBar progBarMain,
      @NonNull RecyclerView reclCategories, @NonNull MaterialBetterSpinner spinDepartment,
      @NonNull AppCompatTextView txtAlight, @NonNull AppCompatTextView txtBoard,
      @NonNull TextView txtDepartment, @NonNull TextView txtFrom, @NonNull TextView txtInfo,
      @NonNull TextView txtSubmit, @NonNull Txt txtTitle, @NonNull TextView txtTitleDropOff,
      @NonNull TextView txtTitlePickup, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.cardAlight = cardAlight;
    this.cardBoard = cardBoard;
    this.cardLocations = cardLocations;
    this.image3 = image3;
    this.imgAlightIcon = imgAlightIcon;
    this.imgBack = imgBack;
    this.imgBoardIcon = imgBoardIcon;
    this.imgDropOff = imgDropOff;
    this.imgPickUp = imgPickUp;
    this.imgShuttleHistory = imgShuttleHistory;
    this.listRoutes = listRoutes;
    this.llDeliveryMode = llDeliveryMode;
    this.llFooter = llFooter;
    this.llFrom = llFrom;
    this.llHeader = llHeader;
    this.llRoutes = llRoutes;
    this.llTo = llTo;
    this.progBarMain = progBarMain;
    this.reclCategories = reclCategories;
    this.spinDepartment = spinDepartment;
    this.txtAlight = txtAlight;
    this.txtBoard = txtBoard;
    this.txtDepartment = txtDepartment;
    this.txtFrom = txtFrom;
    this.txtInfo = txtInfo;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtTo = txtTo;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout at the top of the tree, the view a caller
   * shows or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityShuttleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuttleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because
    // LayoutInflater returns the parent rather than the new root when it attaches during
    // inflation, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_shuttle, parent, false);
    // A caller passing true must also pass a non-null parent; with a null parent this branch
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 30 lookups in declaration order and builds the binding only after all of them succeed;
   * there is no partial result.
   */
  @NonNull
  public static ActivityShuttleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so when a null result breaks out of this
    // labeled block, id still names the missing view. Reaching the return at the end of the block
    // means all lookups succeeded.
    missingId: {
      id = R.id.cardAlight;
      // The lookup is generic, so its result is cast to the declared type of the local at this
      // assignment; a view of an unrelated class under the ID throws ClassCastException rather
      // than breaking out.
      CardView cardAlight = ViewBindings.findChildViewById(rootView, id);
      if (cardAlight == null) {
        break missingId;
      }

      // Order decides the error message: if cardBoard and txtTo were both absent, the break here
      // fires first and the message names cardBoard, and txtTo is never checked.
      id = R.id.cardBoard;
      CardView cardBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardBoard == null) {
        break missingId;
      }

      id = R.id.cardLocations;
      CardView cardLocations = ViewBindings.findChildViewById(rootView, id);
      if (cardLocations == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgAlightIcon;
      AppCompatImageView imgAlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAlightIcon == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBoardIcon;
      AppCompatImageView imgBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBoardIcon == null) {
        break missingId;
      }

      id = R.id.imgDropOff;
      AppCompatImageView imgDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOff == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      AppCompatImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.imgShuttleHistory;
      AppCompatImageView imgShuttleHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgShuttleHistory == null) {
        break missingId;
      }

      id = R.id.listRoutes;
      RecyclerView listRoutes = ViewBindings.findChildViewById(rootView, id);
      if (listRoutes == null) {
        break missingId;
      }

      id = R.id.llDeliveryMode;
      LinearLayout llDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryMode == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llRoutes;
      LinearLayout llRoutes = ViewBindings.findChildViewById(rootView, id);
      if (llRoutes == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.progBarMain;
      ProgressBar progBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progBarMain == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.spinDepartment;
      // The spinner gets the same non-null check as the framework views; it leaves the spinner's
      // adapter and items for the caller to set.
      MaterialBetterSpinner spinDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinDepartment == null) {
        break missingId;
      }

      id = R.id.txtAlight;
      AppCompatTextView txtAlight = ViewBindings.findChildViewById(rootView, id);
      if (txtAlight == null) {
        break missingId;
      }

      id = R.id.txtBoard;
      AppCompatTextView txtBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtBoard == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // The assignment casts to Txt, so the view under this ID must be that class; a null result
      // still breaks out like any other lookup.
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      TextView txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup above
      // and then throws ClassCastException.
      return new ActivityShuttleBinding((LinearLayout) rootView, cardAlight, cardBoard,
          cardLocations, image3, imgAlightIcon, imgBack, imgBoardIcon, imgDropOff, imgPickUp,
          imgShuttleHistory, listRoutes, llDeliveryMode, llFooter, llFrom, llHeader, llRoutes, llTo,
          progBarMain, reclCategories, spinDepartment, txtAlight, txtBoard, txtDepartment, txtFrom,
          txtInfo, txtSubmit, txtTitle, txtTitleDropOff, txtTitlePickup, txtTo);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout whose XML lacks any of these 30 IDs fails
    // here when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
