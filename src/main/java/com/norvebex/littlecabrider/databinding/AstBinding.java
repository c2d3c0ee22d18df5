/*
 * Binds the views of the R.layout.ast layout, including the ImageView under ivDummyEmptyView and a
 * nested toolbar binding, into one object whose fields are all non-null. The inflate overloads
 * build the tree from R.layout.ast and hand it to bind. bind looks up each id in turn and returns
 * the object only when all nine are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class AstBinding implements ViewBinding {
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
  public final ImageView ivDummyEmptyView;

  @NonNull
  public final LinearLayout layoutDateFiltering;

  @NonNull
  public final ListView listViewStatement;

  @NonNull
  public final Txt toDateStatementButton;

  /**
   * Nested binding for the included toolbar, through which its views are reached. Its root is the
   * view found under R.id.toolbar_statement.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarStatement;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AstBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSearchStatement,
      @NonNull Txt dateFromStatement, @NonNull Txt dateToStatement,
      @NonNull Txt fromDateStatementButton, @NonNull ImageView ivDummyEmptyView,
      @NonNull LinearLayout layoutDateFiltering, @NonNull ListView listViewStatement,
      @NonNull Txt toDateStatementButton, @NonNull LayoutToolbarBinding toolbarStatement) {
    this.rootView = rootView;
    this.btnSearchStatement = btnSearchStatement;
    this.dateFromStatement = dateFromStatement;
    this.dateToStatement = dateToStatement;
    this.fromDateStatementButton = fromDateStatementButton;
    this.ivDummyEmptyView = ivDummyEmptyView;
    this.layoutDateFiltering = layoutDateFiltering;
    this.listViewStatement = listViewStatement;
    this.toDateStatementButton = toDateStatementButton;
    this.toolbarStatement = toolbarStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup leaves its identifier in id and breaks to the throw. The
    // order of lookups decides which id is reported when several are missing, for example a tree
    // lacking both dateToStatement and ivDummyEmptyView reports dateToStatement.
    missingId: {
      id = R.id.btnSearchStatement;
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

      id = R.id.ivDummyEmptyView;
      ImageView ivDummyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyEmptyView == null) {
        break missingId;
      }

      id = R.id.layout_date_filtering;
      LinearLayout layoutDateFiltering = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFiltering == null) {
        break missingId;
      }

      // The list is looked up under listView_statement. A tree that only has the
      // listViewSambazaStatement id used by AssBinding breaks out here.
      id = R.id.listView_statement;
      ListView listViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (listViewStatement == null) {
        break missingId;
      }

      id = R.id.toDateStatementButton;
      Txt toDateStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (toDateStatementButton == null) {
        break missingId;
      }

      id = R.id.toolbar_statement;
      View toolbarStatement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatement == null) {
        break missingId;
      }
      // Errors raised inside LayoutToolbarBinding.bind propagate unchanged rather than through
      // missingId.
      LayoutToolbarBinding binding_toolbarStatement = LayoutToolbarBinding.bind(toolbarStatement);

      // The root must be a RelativeLayout; any other type throws a ClassCastException after all
      // lookups succeed.
      return new AstBinding((RelativeLayout) rootView, btnSearchStatement, dateFromStatement,
          dateToStatement, fromDateStatementButton, ivDummyEmptyView, layoutDateFiltering,
          listViewStatement, toDateStatementButton, binding_toolbarStatement);
    }
    // Reached only by a break, with id set to the lookup that returned null, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
