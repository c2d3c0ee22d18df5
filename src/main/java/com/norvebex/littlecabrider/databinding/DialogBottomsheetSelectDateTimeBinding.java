/*
 * Gives typed access to the views of the dialog_bottomsheet_select_date_time layout, whose root is
 * a ScrollView. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * ten required children by ID in a fixed order and only then builds the object through the private
 * constructor. If any ID is absent, bind throws with that ID's resource name, so an instance never
 * holds a null view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.norvebex.littlecabrider.R;

public final class DialogBottomsheetSelectDateTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WheelPicker wheelDate;

  @NonNull
  public final WheelPicker wheelTime;

  private DialogBottomsheetSelectDateTimeBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llTo, @NonNull TextView txtError,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtTitle,
      @NonNull WheelPicker wheelDate, @NonNull WheelPicker wheelTime) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
    this.wheelDate = wheelDate;
    this.wheelTime = wheelTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind always receives the layout root itself.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_select_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetSelectDateTimeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which the error path after the block reads when a lookup
    // fails.
    int id;
    // Any null lookup breaks out to the throw below; the first missing ID in this order is the one
    // reported.
    missingId: {
      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.wheelDate;
      WheelPicker wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheelTime;
      WheelPicker wheelTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelTime == null) {
        break missingId;
      }

      // Unlike bind in the school-register binding, the root is cast to ScrollView only here,
      // after every lookup. A wrong root type therefore surfaces as ClassCastException only when
      // all IDs exist.
      return new DialogBottomsheetSelectDateTimeBinding((ScrollView) rootView, cardProceed,
          cardProgressBar, llFrom, llTo, txtError, txtMessage, txtOkay, txtTitle, wheelDate,
          wheelTime);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
