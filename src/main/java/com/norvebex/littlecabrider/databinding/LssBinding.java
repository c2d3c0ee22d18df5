/*
 * Binds the views of the lss layout into typed final fields so that callers reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.lss and passes its root
 * to bind. bind looks up all twelve child ids in a fixed order and calls the private constructor
 * only after every lookup succeeds. A binding therefore exists only when every view was found, and
 * its fields never change after that.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LssBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSambazaFifty;

  @NonNull
  public final Button buttonSambazaFiveHundred;

  @NonNull
  public final Button buttonSambazaHundred;

  @NonNull
  public final Button buttonSambazaTwoFifty;

  @NonNull
  public final Txt buttonSelectSambazaDate;

  @NonNull
  public final EditText editTextSambazaAmount;

  @NonNull
  public final EditText editTextSambazaMessage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final TableRow tablerow;

  @NonNull
  public final Txt textTotalSambazaAmount;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. It
   * only stores the references.
   */
  private LssBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSambazaFifty,
      @NonNull Button buttonSambazaFiveHundred, @NonNull Button buttonSambazaHundred,
      @NonNull Button buttonSambazaTwoFifty, @NonNull Txt buttonSelectSambazaDate,
      @NonNull EditText editTextSambazaAmount, @NonNull EditText editTextSambazaMessage,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutAmount,
      @NonNull RelativeLayout layoutDate, @NonNull TableRow tablerow,
      @NonNull Txt textTotalSambazaAmount) {
    this.rootView = rootView;
    this.buttonSambazaFifty = buttonSambazaFifty;
    this.buttonSambazaFiveHundred = buttonSambazaFiveHundred;
    this.buttonSambazaHundred = buttonSambazaHundred;
    this.buttonSambazaTwoFifty = buttonSambazaTwoFifty;
    this.buttonSelectSambazaDate = buttonSelectSambazaDate;
    this.editTextSambazaAmount = editTextSambazaAmount;
    this.editTextSambazaMessage = editTextSambazaMessage;
    this.layout = layout;
    this.layoutAmount = layoutAmount;
    this.layoutDate = layoutDate;
    this.tablerow = tablerow;
    this.textTotalSambazaAmount = textTotalSambazaAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static LssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent still supplies layout
   * params while addView is done here. A true attachToParent needs a non-null parent, since
   * addView is called on it directly.
   */
  @NonNull
  public static LssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the lss ids, such as one inflated elsewhere. rootView must
   * be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LssBinding bind(@NonNull View rootView) {
    // Always holds the id tried most recently, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup searches below rootView, and a null result breaks out of this block, skipping
    // the constructor. For example, if buttonSambazaHundred were absent, the two lookups before it
    // would succeed, id would equal R.id.buttonSambazaHundred, and the later nine ids would never
    // be tried.
    missingId: {
      id = R.id.buttonSambazaFifty;
      Button buttonSambazaFifty = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaFifty == null) {
        break missingId;
      }

      id = R.id.buttonSambazaFiveHundred;
      Button buttonSambazaFiveHundred = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaFiveHundred == null) {
        break missingId;
      }

      id = R.id.buttonSambazaHundred;
      Button buttonSambazaHundred = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaHundred == null) {
        break missingId;
      }

      id = R.id.buttonSambazaTwoFifty;
      Button buttonSambazaTwoFifty = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaTwoFifty == null) {
        break missingId;
      }

      id = R.id.buttonSelectSambazaDate;
      Txt buttonSelectSambazaDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectSambazaDate == null) {
        break missingId;
      }

      id = R.id.editTextSambazaAmount;
      EditText editTextSambazaAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSambazaAmount == null) {
        break missingId;
      }

      id = R.id.editTextSambazaMessage;
      EditText editTextSambazaMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextSambazaMessage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.tablerow;
      TableRow tablerow = ViewBindings.findChildViewById(rootView, id);
      if (tablerow == null) {
        break missingId;
      }

      id = R.id.textTotalSambazaAmount;
      Txt textTotalSambazaAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSambazaAmount == null) {
        break missingId;
      }

      return new LssBinding((LinearLayout) rootView, buttonSambazaFifty, buttonSambazaFiveHundred,
          buttonSambazaHundred, buttonSambazaTwoFifty, buttonSelectSambazaDate,
          editTextSambazaAmount, editTextSambazaMessage, layout, layoutAmount, layoutDate, tablerow,
          textTotalSambazaAmount);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
