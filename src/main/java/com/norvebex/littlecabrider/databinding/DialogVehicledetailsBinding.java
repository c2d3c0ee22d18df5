/*
 * Binds the dialog_vehicledetails layout, giving typed access to its AVLoadingIndicatorView and
 * nine Txt views so callers don't repeat id lookups. Both inflate overloads read the layout and
 * pass the result to bind, which resolves every child once and throws if any is absent. The
 * constructor is private, so bind is the only way to get an instance, and every field is final, so
 * binding a different root means building a new object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogVehicledetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final Txt txtBaseFare;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtMaxPax;

  @NonNull
  public final Txt txtMinFare;

  @NonNull
  public final Txt txtPerKM;

  @NonNull
  public final Txt txtPerMin;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final Txt txtTitle;

  private DialogVehicledetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull Txt txtBaseFare,
      @NonNull Txt txtDismiss, @NonNull Txt txtMaxPax, @NonNull Txt txtMinFare,
      @NonNull Txt txtPerKM, @NonNull Txt txtPerMin, @NonNull Txt txtSubmit,
      @NonNull Txt txtSubmitting, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.txtBaseFare = txtBaseFare;
    this.txtDismiss = txtDismiss;
    this.txtMaxPax = txtMaxPax;
    this.txtMinFare = txtMinFare;
    this.txtPerKM = txtPerKM;
    this.txtPerMin = txtPerMin;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicledetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout attributes into
    // layout params, so the view comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicledetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // params for the root, and the addView below does any attaching. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_vehicledetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicledetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the first
      // one. For example, if avSubmitting is found but txtBaseFare is not, the second check breaks
      // out with id still set to R.id.txtBaseFare.
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.txtBaseFare;
      Txt txtBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseFare == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtMaxPax;
      Txt txtMaxPax = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxPax == null) {
        break missingId;
      }

      id = R.id.txtMinFare;
      Txt txtMinFare = ViewBindings.findChildViewById(rootView, id);
      if (txtMinFare == null) {
        break missingId;
      }

      id = R.id.txtPerKM;
      Txt txtPerKM = ViewBindings.findChildViewById(rootView, id);
      if (txtPerKM == null) {
        break missingId;
      }

      id = R.id.txtPerMin;
      Txt txtPerMin = ViewBindings.findChildViewById(rootView, id);
      if (txtPerMin == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      Txt txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtSubmitting;
      Txt txtSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new DialogVehicledetailsBinding((RelativeLayout) rootView, avSubmitting, txtBaseFare,
          txtDismiss, txtMaxPax, txtMinFare, txtPerKM, txtPerMin, txtSubmit, txtSubmitting,
          txtTitle);
    }
    // Only a break reaches this line, so id holds the id of the lookup that failed;
    // getResourceName turns that number into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
