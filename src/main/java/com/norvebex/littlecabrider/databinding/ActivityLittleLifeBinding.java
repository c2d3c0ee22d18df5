/*
 * Binds the activity_little_life layout, rooted at a RelativeLayout, to a holder covering a
 * button, a LinearLayout, two Txt views, an ExpandableListView, a nested toolbar holder and the
 * root itself. inflate builds the tree and hands the root to bind. bind looks the children up by
 * id in field order and fails on the first absent one with a NullPointerException naming it. The
 * toolbar is found as a plain View and then wrapped through LayoutToolbarBinding.bind. The root
 * appears twice, via getRoot and as layoutCreateCorporateDetails.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class ActivityLittleLifeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLoadCash1;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final Txt labelAvailabelBal;

  /**
   * Same object as the root: bind assigns it by casting rootView, with no lookup.
   */
  @NonNull
  public final RelativeLayout layoutCreateCorporateDetails;

  @NonNull
  public final ExpandableListView listViewLittleLifeMenu;

  /**
   * Holds the toolbar's own holder rather than the toolbar View. It is built from the view found
   * under R.id.toolbarLittleLife.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLittleLife;

  @NonNull
  public final Txt txtBalance;

  private ActivityLittleLifeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoadCash1, @NonNull LinearLayout firstLayout,
      @NonNull Txt labelAvailabelBal, @NonNull RelativeLayout layoutCreateCorporateDetails,
      @NonNull ExpandableListView listViewLittleLifeMenu,
      @NonNull LayoutToolbarBinding toolbarLittleLife, @NonNull Txt txtBalance) {
    this.rootView = rootView;
    this.buttonLoadCash1 = buttonLoadCash1;
    this.firstLayout = firstLayout;
    this.labelAvailabelBal = labelAvailabelBal;
    this.layoutCreateCorporateDetails = layoutCreateCorporateDetails;
    this.listViewLittleLifeMenu = listViewLittleLifeMenu;
    this.toolbarLittleLife = toolbarLittleLife;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLittleLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLittleLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params. Attaching happens separately, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_little_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLittleLifeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLoadCash1;
      Button buttonLoadCash1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadCash1 == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.labelAvailabelBal;
      Txt labelAvailabelBal = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailabelBal == null) {
        break missingId;
      }

      // No id is set and no null check is made here, because the root is used directly. A root
      // that is not a RelativeLayout throws ClassCastException at this cast, before the remaining
      // lookups run.
      RelativeLayout layoutCreateCorporateDetails = (RelativeLayout) rootView;

      id = R.id.listViewLittleLifeMenu;
      ExpandableListView listViewLittleLifeMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewLittleLifeMenu == null) {
        break missingId;
      }

      id = R.id.toolbarLittleLife;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested bind below.
      View toolbarLittleLife = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLittleLife == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, before
      // txtBalance is looked up.
      LayoutToolbarBinding binding_toolbarLittleLife = LayoutToolbarBinding.bind(toolbarLittleLife);

      id = R.id.txtBalance;
      Txt txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      return new ActivityLittleLifeBinding((RelativeLayout) rootView, buttonLoadCash1, firstLayout,
          labelAvailabelBal, layoutCreateCorporateDetails, listViewLittleLifeMenu,
          binding_toolbarLittleLife, txtBalance);
    }
    // Reached only by a break. With toolbarLittleLife absent, for instance, id holds
    // R.id.toolbarLittleLife and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
