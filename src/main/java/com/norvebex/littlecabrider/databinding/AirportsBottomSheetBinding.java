/*
 * Gives typed access to the airports bottom sheet layout: a CardView root holding three linear
 * layouts, three text views and one editable text field. Both inflate methods inflate without
 * attaching, optionally add the view to the parent, and then call bind. bind uses the root itself
 * for cardView2, finds the seven other children by id, and throws on the first one it cannot find.
 * A returned instance therefore exposes the root twice, through getRoot and through cardView2.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AirportsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as the private root field, because bind casts the root into both.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout llAirportFrom;

  @NonNull
  public final LinearLayout llAirportTo;

  @NonNull
  public final LinearLayout llArrivalDateTime;

  @NonNull
  public final TextView txtAirportFrom;

  @NonNull
  public final TextView txtAirportTo;

  /**
   * Typed EditText, unlike the other text fields; the lookup in bind assigns to this type, so a
   * view with this id must be an EditText.
   */
  @NonNull
  public final EditText txtArrivalDate;

  @NonNull
  public final TextView txtArrivalDateTime;

  private AirportsBottomSheetBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull LinearLayout llAirportFrom, @NonNull LinearLayout llAirportTo,
      @NonNull LinearLayout llArrivalDateTime, @NonNull TextView txtAirportFrom,
      @NonNull TextView txtAirportTo, @NonNull EditText txtArrivalDate,
      @NonNull TextView txtArrivalDateTime) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.llAirportFrom = llAirportFrom;
    this.llAirportTo = llAirportTo;
    this.llArrivalDateTime = llArrivalDateTime;
    this.txtAirportFrom = txtAirportFrom;
    this.txtAirportTo = txtAirportTo;
    this.txtArrivalDate = txtArrivalDate;
    this.txtArrivalDateTime = txtArrivalDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AirportsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; the view joins the parent only through the
    // branch below, and the parent's layout params still apply to the root.
    View root = inflater.inflate(R.layout.airports_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a lookup, so a root that is not a CardView fails here with a
      // ClassCastException, before id is assigned.
      CardView cardView2 = (CardView) rootView;

      id = R.id.llAirportFrom;
      LinearLayout llAirportFrom = ViewBindings.findChildViewById(rootView, id);
      if (llAirportFrom == null) {
        break missingId;
      }

      id = R.id.llAirportTo;
      LinearLayout llAirportTo = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTo == null) {
        break missingId;
      }

      id = R.id.llArrivalDateTime;
      LinearLayout llArrivalDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalDateTime == null) {
        break missingId;
      }

      id = R.id.txtAirportFrom;
      TextView txtAirportFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportFrom == null) {
        break missingId;
      }

      id = R.id.txtAirportTo;
      TextView txtAirportTo = ViewBindings.findChildViewById(rootView, id);
      if (txtAirportTo == null) {
        break missingId;
      }

      id = R.id.txtArrivalDate;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // with this id of another type raises a ClassCastException, not the missing-view exception.
      EditText txtArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalDate == null) {
        break missingId;
      }

      id = R.id.txtArrivalDateTime;
      TextView txtArrivalDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalDateTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root is cast again for the private
      // root field.
      return new AirportsBottomSheetBinding((CardView) rootView, cardView2, llAirportFrom,
          llAirportTo, llArrivalDateTime, txtAirportFrom, txtAirportTo, txtArrivalDate,
          txtArrivalDateTime);
    }
    // getResourceName gives the id in package:id/name form, so the message shows which airport
    // sheet view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
