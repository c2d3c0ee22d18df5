/*
 * Wraps the airports_choose_cabs layout, whose root must be a LinearLayout, and holds direct
 * references to its two radio groups, their yes/no buttons and two title texts. Both inflate
 * overloads end in bind, which looks up every child by id once. bind either builds the holder or
 * throws, naming the first id it could not find. The references are final and set only by the
 * private constructor, so a binding stays tied to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AirportsChooseCabsBinding implements ViewBinding {
  /**
   * Private, and callers get it through getRoot typed as LinearLayout, the same type bind casts
   * the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rdGrpCabToAirport;

  @NonNull
  public final RadioButton rdGrpCabToAirportNo;

  @NonNull
  public final RadioButton rdGrpCabToAirportYes;

  @NonNull
  public final RadioGroup rdGrpCabToDestination;

  @NonNull
  public final RadioButton rdGrpCabToDestinationNo;

  @NonNull
  public final RadioButton rdGrpCabToDestinationYes;

  @NonNull
  public final TextView txtTitleCabFromAirport;

  @NonNull
  public final TextView txtTitleCabToAirport;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AirportsChooseCabsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rdGrpCabToAirport, @NonNull RadioButton rdGrpCabToAirportNo,
      @NonNull RadioButton rdGrpCabToAirportYes, @NonNull RadioGroup rdGrpCabToDestination,
      @NonNull RadioButton rdGrpCabToDestinationNo, @NonNull RadioButton rdGrpCabToDestinationYes,
      @NonNull TextView txtTitleCabFromAirport, @NonNull TextView txtTitleCabToAirport) {
    this.rootView = rootView;
    this.rdGrpCabToAirport = rdGrpCabToAirport;
    this.rdGrpCabToAirportNo = rdGrpCabToAirportNo;
    this.rdGrpCabToAirportYes = rdGrpCabToAirportYes;
    this.rdGrpCabToDestination = rdGrpCabToDestination;
    this.rdGrpCabToDestinationNo = rdGrpCabToDestinationNo;
    this.rdGrpCabToDestinationYes = rdGrpCabToDestinationYes;
    this.txtTitleCabFromAirport = txtTitleCabFromAirport;
    this.txtTitleCabToAirport = txtTitleCabToAirport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirportsChooseCabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportsChooseCabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs that root. Attaching is done by the
    // separate addView below, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.airports_choose_cabs, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportsChooseCabsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below, with its id.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first absent one is reported, so later ones
      // are never looked up.
      id = R.id.rdGrpCabToAirport;
      RadioGroup rdGrpCabToAirport = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToAirport == null) {
        break missingId;
      }

      id = R.id.rdGrpCabToAirportNo;
      RadioButton rdGrpCabToAirportNo = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToAirportNo == null) {
        break missingId;
      }

      id = R.id.rdGrpCabToAirportYes;
      RadioButton rdGrpCabToAirportYes = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToAirportYes == null) {
        break missingId;
      }

      id = R.id.rdGrpCabToDestination;
      RadioGroup rdGrpCabToDestination = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToDestination == null) {
        break missingId;
      }

      id = R.id.rdGrpCabToDestinationNo;
      RadioButton rdGrpCabToDestinationNo = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToDestinationNo == null) {
        break missingId;
      }

      id = R.id.rdGrpCabToDestinationYes;
      RadioButton rdGrpCabToDestinationYes = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCabToDestinationYes == null) {
        break missingId;
      }

      id = R.id.txtTitleCabFromAirport;
      TextView txtTitleCabFromAirport = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCabFromAirport == null) {
        break missingId;
      }

      id = R.id.txtTitleCabToAirport;
      TextView txtTitleCabToAirport = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCabToAirport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new AirportsChooseCabsBinding((LinearLayout) rootView, rdGrpCabToAirport,
          rdGrpCabToAirportNo, rdGrpCabToAirportYes, rdGrpCabToDestination,
          rdGrpCabToDestinationNo, rdGrpCabToDestinationYes, txtTitleCabFromAirport,
          txtTitleCabToAirport);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, an
    // absent rdGrpCabToAirportNo yields a name of the form package:id/rdGrpCabToAirportNo in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
