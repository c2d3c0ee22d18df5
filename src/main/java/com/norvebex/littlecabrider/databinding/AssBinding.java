/*
 * Holds typed references to the views of the R.layout.ass layout so callers can reach them without
 * repeated id lookups. An instance is created only by bind, which runs either on an existing view
 * tree or through the inflate overloads, which inflate the layout first. bind checks every listed
 * id in a fixed order. It either returns an object with every field set or throws naming the first
 * id it could not find, so no field of a returned instance is null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class AssBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearchStatement;

  @NonNull
  public final Txt dateFromStatement;

  @NonNull
  public final Txt dateToStatement;

  @NonNull
  public final Txt fromDateStatementButton;

  @NonNull
  public final LinearLayout layoutDateFiltering;

  @NonNull
  public final RelativeLayout layoutGrandTotal;

  @NonNull
  public final LinearLayout layoutTitles;

  @NonNull
  public final ListView listViewSambazaStatement;

  @NonNull
  public final Txt textStatementGrandTotal;

  @NonNull
  public final Txt toDateStatementButton;

  @NonNull
  public final LayoutToolbarBinding toolbarSambazaStatement;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewSecond;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored as given, and the
   * final fields never change afterwards.
   */
  private AssBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSearchStatement,
      @NonNull Txt dateFromStatement, @NonNull Txt dateToStatement,
      @NonNull Txt fromDateStatementButton, @NonNull LinearLayout layoutDateFiltering,
      @NonNull RelativeLayout layoutGrandTotal, @NonNull LinearLayout layoutTitles,
      @NonNull ListView listViewSambazaStatement, @NonNull Txt textStatementGrandTotal,
      @NonNull Txt toDateStatementButton, @NonNull LayoutToolbarBinding toolbarSambazaStatement,
      @NonNull View viewOne, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.btnSearchStatement = btnSearchStatement;
    this.dateFromStatement = dateFromStatement;
    this.dateToStatement = dateToStatement;
    this.fromDateStatementButton = fromDateStatementButton;
    this.layoutDateFiltering = layoutDateFiltering;
    this.layoutGrandTotal = layoutGrandTotal;
    this.layoutTitles = layoutTitles;
    this.listViewSambazaStatement = listViewSambazaStatement;
    this.textStatementGrandTotal = textStatementGrandTotal;
    this.toDateStatementButton = toDateStatementButton;
    this.toolbarSambazaStatement = toolbarSambazaStatement;
    this.viewOne = viewOne;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup leaves its identifier in id and breaks to the throw after
    // the block, so reaching the return means every view was found. Lookups run in the order
    // written, so if several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btnSearchStatement;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type here, so a view with this id but of another class
      // fails with a ClassCastException instead of going through missingId.
      ImageButton btnSearchStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchStatement == null) {
        break missingId;
      }

      id = R.id.dateFromStatement;
      Txt dateFromStatement = ViewBindings.findChildViewById(rootView, id);
      if (dateFromStatement == null) {
        break missingId;
      }

      id = R.id.dateToStatement;
      Txt dateToStatement = ViewBindings.findChildViewById(rootView, id);
      if (dateToStatement == null) {
        break missingId;
      }

      id = R.id.fromDateStatementButton;
      Txt fromDateStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (fromDateStatementButton == null) {
        break missingId;
      }

      id = R.id.layout_date_filtering;
      LinearLayout layoutDateFiltering = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFiltering == null) {
        break missingId;
      }

      id = R.id.layoutGrandTotal;
      RelativeLayout layoutGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrandTotal == null) {
        break missingId;
      }

      id = R.id.layoutTitles;
      LinearLayout layoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitles == null) {
        break missingId;
      }

      id = R.id.listViewSambazaStatement;
      ListView listViewSambazaStatement = ViewBindings.findChildViewById(rootView, id);
      if (listViewSambazaStatement == null) {
        break missingId;
      }

      id = R.id.textStatementGrandTotal;
      Txt textStatementGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (textStatementGrandTotal == null) {
        break missingId;
      }

      id = R.id.toDateStatementButton;
      Txt toDateStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (toDateStatementButton == null) {
        break missingId;
      }

      id = R.id.toolbar_sambaza_statement;
      View toolbarSambazaStatement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSambazaStatement == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then passed to LayoutToolbarBinding.bind. Any
      // exception from that call leaves this method directly instead of going through missingId.
      LayoutToolbarBinding binding_toolbarSambazaStatement = LayoutToolbarBinding.bind(toolbarSambazaStatement);

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The view handed to bind must be a RelativeLayout. Any other root type throws a
      // ClassCastException here, even after all thirteen lookups have succeeded.
      return new AssBinding((RelativeLayout) rootView, btnSearchStatement, dateFromStatement,
          dateToStatement, fromDateStatementButton, layoutDateFiltering, layoutGrandTotal,
          layoutTitles, listViewSambazaStatement, textStatementGrandTotal, toDateStatementButton,
          binding_toolbarSambazaStatement, viewOne, viewSecond);
    }
    // Reached only by a break, so id still holds the identifier that failed. getResourceName turns
    // it into a name of the form package:type/entry, so a missing viewOne yields a message ending
    // in id/viewOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
