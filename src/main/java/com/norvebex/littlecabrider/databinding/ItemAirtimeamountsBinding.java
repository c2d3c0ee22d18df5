/*
 * Gives typed access to the views of the inflated item_airtimeamounts layout, whose root is a
 * LinearLayout. inflate produces the view tree and passes its root to bind, which can also be
 * called directly on an already inflated view. bind takes the root itself as one field, then finds
 * a nested LinearLayout and three Txt views in a fixed order. If any of those is absent, it throws
 * an exception naming its id. Every reference is final and set once in the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class ItemAirtimeamountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Txt txtInfo;

  @NonNull
  public final Txt txtSubTitle;

  @NonNull
  public final Txt txtTitle;

  private ItemAirtimeamountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVehicleItem, @NonNull LinearLayout llMain, @NonNull Txt txtInfo,
      @NonNull Txt txtSubTitle, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llMain = llMain;
    this.txtInfo = txtInfo;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirtimeamountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirtimeamountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the LinearLayout root; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_airtimeamounts, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirtimeamountsBinding bind(@NonNull View rootView) {
    // The root carries this id itself, so it is taken by cast instead of a lookup;
    // findChildViewById searches only below rootView and would never return it.
    LinearLayout layoutVehicleItem = (LinearLayout) rootView;

    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      // The generic lookup result is assigned as Txt, so a view of another class under this id
      // throws ClassCastException rather than reaching the missing-view message.
      Txt txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      Txt txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layoutVehicleItem hold the same
      // LinearLayout.
      return new ItemAirtimeamountsBinding((LinearLayout) rootView, layoutVehicleItem, llMain,
          txtInfo, txtSubTitle, txtTitle);
    }
    // id is left at the failed lookup, for example the full name
    // com.norvebex.littlecabrider:id/txtTitle if only txtTitle was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
