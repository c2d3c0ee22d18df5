/*
 * Holds typed references to sixteen views found under a RelativeLayout root, so callers read
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves every id in a fixed order and builds the object only once all of them are present;
 * otherwise it throws, naming the first id it could not find. All fields are final and set once by
 * the private constructor, so an instance never changes which views it points to.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityStudentcoursesActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

  @NonNull
  public final LinearLayout llFooterAction;

  @NonNull
  public final LinearLayout llNoStudentCourses;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclItems;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the arguments as given and
   * does no checks, relying on bind having already rejected every null.
   */
  private ActivityStudentcoursesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llFooterAction, @NonNull LinearLayout llNoStudentCourses,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclItems,
      @NonNull TextView txtMessage, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtTransactionFrom, @NonNull TextView txtTransactionTo) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llFooterAction = llFooterAction;
    this.llNoStudentCourses = llNoStudentCourses;
    this.llRegister = llRegister;
    this.llShimmerProducts = llShimmerProducts;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.reclCategories = reclCategories;
    this.reclItems = reclItems;
    this.txtMessage = txtMessage;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is attached nowhere and the caller must add
   * getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityStudentcoursesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityStudentcoursesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params for the root, and
    // the inflater returns the layout root rather than the parent; attaching, if asked for,
    // happens separately so bind always receives the root itself.
    View root = inflater.inflate(R.layout.activity_studentcourses_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. The root must itself be a RelativeLayout,
   * or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityStudentcoursesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and lands at the error path with id
    // still holding the failed id; lookups stop at the first miss, so if both imgBack and
    // txtMessage are absent, only imgBack is reported.
    missingId: {
      id = R.id.edtToolbarSearch;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null if the root is not a ViewGroup; a view that exists under this id but has another
      // class fails at this assignment with ClassCastException instead of being reported as
      // missing.
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.imgToolbarDown;
      ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDown == null) {
        break missingId;
      }

      id = R.id.llFooterAction;
      LinearLayout llFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (llFooterAction == null) {
        break missingId;
      }

      id = R.id.llNoStudentCourses;
      LinearLayout llNoStudentCourses = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudentCourses == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclItems;
      RecyclerView reclItems = ViewBindings.findChildViewById(rootView, id);
      if (reclItems == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      id = R.id.txtTransactionTo;
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, so no field of the new object is
      // null.
      return new ActivityStudentcoursesActivityBinding((RelativeLayout) rootView, edtToolbarSearch,
          imgBack, imgToolbarDelete, imgToolbarDown, llFooterAction, llNoStudentCourses, llRegister,
          llShimmerProducts, llToolbarSearch, llToolbarTitle, reclCategories, reclItems, txtMessage,
          txtToolbarTitle, txtTransactionFrom, txtTransactionTo);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/reclItems when the RecyclerView lookup failed, so the message points at the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never get a half-built binding; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
