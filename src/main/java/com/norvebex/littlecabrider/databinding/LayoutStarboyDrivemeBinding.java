/*
 * Binds the driveme layout, exposing two RadioButtons, a RadioGroup, a RecyclerView and a
 * TextView. bind resolves the five children by id in field order before building the binding, and
 * throws naming the first id it cannot find. inflate only feeds the inflated root into bind.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutStarboyDrivemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdAutomatic;

  /**
   * Looked up by its own id like the buttons; bind does not check that either button sits inside
   * this group.
   */
  @NonNull
  public final RadioGroup rdGrpCarTransmission;

  @NonNull
  public final RadioButton rdManual;

  @NonNull
  public final RecyclerView reclDriveMeSubCategories;

  @NonNull
  public final TextView txtDriveMeContinue;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field is null.
   */
  private LayoutStarboyDrivemeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rdAutomatic, @NonNull RadioGroup rdGrpCarTransmission,
      @NonNull RadioButton rdManual, @NonNull RecyclerView reclDriveMeSubCategories,
      @NonNull TextView txtDriveMeContinue) {
    this.rootView = rootView;
    this.rdAutomatic = rdAutomatic;
    this.rdGrpCarTransmission = rdGrpCarTransmission;
    this.rdManual = rdManual;
    this.reclDriveMeSubCategories = reclDriveMeSubCategories;
    this.txtDriveMeContinue = txtDriveMeContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarboyDrivemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left unattached, and its layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarboyDrivemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root rather than the parent, which bind casts to
    // LinearLayout. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_starboy_driveme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarboyDrivemeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Each step assigns id before searching, so a break carries the missing child's id. For
    // example, if rdAutomatic and rdGrpCarTransmission are found but rdManual is not, the message
    // names R.id.rdManual.
    missingId: {
      id = R.id.rdAutomatic;
      RadioButton rdAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rdAutomatic == null) {
        break missingId;
      }

      id = R.id.rdGrpCarTransmission;
      RadioGroup rdGrpCarTransmission = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCarTransmission == null) {
        break missingId;
      }

      id = R.id.rdManual;
      RadioButton rdManual = ViewBindings.findChildViewById(rootView, id);
      if (rdManual == null) {
        break missingId;
      }

      id = R.id.reclDriveMeSubCategories;
      RecyclerView reclDriveMeSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclDriveMeSubCategories == null) {
        break missingId;
      }

      id = R.id.txtDriveMeContinue;
      TextView txtDriveMeContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtDriveMeContinue == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException.
      return new LayoutStarboyDrivemeBinding((LinearLayout) rootView, rdAutomatic,
          rdGrpCarTransmission, rdManual, reclDriveMeSubCategories, txtDriveMeContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
