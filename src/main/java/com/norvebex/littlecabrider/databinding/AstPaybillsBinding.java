/*
 * Binds the views of R.layout.ast_paybills to typed fields. It looks up the same ids in the same
 * order as AstBinding, but the root is a LinearLayout. The inflate overloads produce the tree and
 * call bind, which returns a fully set object or throws naming the first id it could not find.
 * Because the root types differ, a tree that binds through one of the two classes fails the root
 * cast in the other.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class AstPaybillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LayoutToolbarBinding toolbarStatement;

  /**
   * Private, so bind is the only caller. Every field is assigned once here and is final.
   */
  private AstPaybillsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSearchStatement, @NonNull Txt dateFromStatement,
      @NonNull Txt dateToStatement, @NonNull Txt fromDateStatementButton,
      @NonNull ImageView ivDummyEmptyView, @NonNull LinearLayout layoutDateFiltering,
      @NonNull ListView listViewStatement, @NonNull Txt toDateStatementButton,
      @NonNull LayoutToolbarBinding toolbarStatement) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstPaybillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstPaybillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; attaching is done afterwards by
    // addView. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ast_paybills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstPaybillsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each lookup records its identifier in id before searching, so a break always
    // leaves the id that just failed.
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
      // Required like every other view here: if ivDummyEmptyView is absent, bind throws instead of
      // leaving the field null.
      ImageView ivDummyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyEmptyView == null) {
        break missingId;
      }

      id = R.id.layout_date_filtering;
      LinearLayout layoutDateFiltering = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFiltering == null) {
        break missingId;
      }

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
      // The toolbar is found as a plain View and wrapped in its own binding. Exceptions from that
      // bind call pass straight through.
      LayoutToolbarBinding binding_toolbarStatement = LayoutToolbarBinding.bind(toolbarStatement);

      // A RelativeLayout root, which AstBinding accepts, throws a ClassCastException here once all
      // lookups have succeeded.
      return new AstPaybillsBinding((LinearLayout) rootView, btnSearchStatement, dateFromStatement,
          dateToStatement, fromDateStatementButton, ivDummyEmptyView, layoutDateFiltering,
          listViewStatement, toDateStatementButton, binding_toolbarStatement);
    }
    // id still holds the identifier whose lookup returned null, and its resource name becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
