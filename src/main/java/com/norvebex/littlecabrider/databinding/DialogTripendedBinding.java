/*
 * Holds typed references to the views of the dialog_tripended layout: a RelativeLayout root, an
 * AVLoadingIndicatorView and eight Txt views. The inflate overloads inflate that layout and pass
 * the root to bind. bind looks up the nine children in field order and constructs the binding only
 * if every one is present. Otherwise it throws NullPointerException carrying the resource name of
 * the first missing id, so no instance ever has a null field.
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

public final class DialogTripendedBinding implements ViewBinding {
  /**
   * Root layout, private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's AVLoadingIndicatorView, so the layout must use that class for this id.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtDistanceCost;

  @NonNull
  public final Txt txtDriver;

  @NonNull
  public final Txt txtMinFare;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final Txt txtTimeCost;

  @NonNull
  public final Txt txtTitle;

  /**
   * Private; reached only from bind with nine verified, non-null children.
   */
  private DialogTripendedBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull Txt txtDismiss,
      @NonNull Txt txtDistanceCost, @NonNull Txt txtDriver, @NonNull Txt txtMinFare,
      @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting, @NonNull Txt txtTimeCost,
      @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.txtDismiss = txtDismiss;
    this.txtDistanceCost = txtDistanceCost;
    this.txtDriver = txtDriver;
    this.txtMinFare = txtMinFare;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
    this.txtTimeCost = txtTimeCost;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, which bind needs. With true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_tripended, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives every failed lookup the same exit. Because id is assigned before
    // each search, it names the view that was not found. If only txtMinFare is missing, the first
    // four lookups succeed, the fifth breaks, and the message names txtMinFare.
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // The result is cast to Txt on assignment, so a view of another class under this id throws
      // ClassCastException.
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtDistanceCost;
      Txt txtDistanceCost = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceCost == null) {
        break missingId;
      }

      id = R.id.txtDriver;
      Txt txtDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtDriver == null) {
        break missingId;
      }

      id = R.id.txtMinFare;
      Txt txtMinFare = ViewBindings.findChildViewById(rootView, id);
      if (txtMinFare == null) {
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

      id = R.id.txtTimeCost;
      Txt txtTimeCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeCost == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Constructed only after all nine checks pass. The cast requires the root element to be a
      // RelativeLayout.
      return new DialogTripendedBinding((RelativeLayout) rootView, avSubmitting, txtDismiss,
          txtDistanceCost, txtDriver, txtMinFare, txtSubmit, txtSubmitting, txtTimeCost, txtTitle);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
