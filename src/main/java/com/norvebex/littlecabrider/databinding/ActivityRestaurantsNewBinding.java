/*
 * Wraps the inflated new-restaurants layout, with a LinearLayout root, holding its four child
 * views: a search field, an image, a list and a title. inflate creates the tree and passes its
 * root to bind. bind fetches each child by id and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityRestaurantsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgTalk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView verticalListTitle;

  /**
   * Private, so instances come only from bind, after all four lookups succeed.
   */
  private ActivityRestaurantsNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView imgTalk, @NonNull RecyclerView recyclerView,
      @NonNull TextView verticalListTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgTalk = imgTalk;
    this.recyclerView = recyclerView;
    this.verticalListTitle = verticalListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent, if given, is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_restaurants_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantsNewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id, so after a break it names the first view not found, e.g.
    // "com.norvebex.littlecabrider:id/imgTalk".
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgTalk;
      ImageView imgTalk = ViewBindings.findChildViewById(rootView, id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.verticalListTitle;
      TextView verticalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalListTitle == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException
      // after the lookups succeed.
      return new ActivityRestaurantsNewBinding((LinearLayout) rootView, edtSearch, imgTalk,
          recyclerView, verticalListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
