/*
 * Binds the search_list layout to typed fields: a search results RecyclerView, a second
 * RecyclerView for all corporate codes and two heading text views. inflate creates the tree and
 * passes it to bind. bind finds each child by id, stopping and throwing at the first one that is
 * missing. The root LinearLayout is exposed both by getRoot and as the public parent field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSearch;

  /**
   * Set to the root view itself, not to a child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView reclAllCorpCodes;

  @NonNull
  public final TextView txtAllCodes;

  @NonNull
  public final TextView txtRecentCodes;

  private SearchListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listSearch,
      @NonNull LinearLayout parent, @NonNull RecyclerView reclAllCorpCodes,
      @NonNull TextView txtAllCodes, @NonNull TextView txtRecentCodes) {
    this.rootView = rootView;
    this.listSearch = listSearch;
    this.parent = parent;
    this.reclAllCorpCodes = reclAllCorpCodes;
    this.txtAllCodes = txtAllCodes;
    this.txtRecentCodes = txtRecentCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the layout root; when attachToParent is
    // true the code adds it to parent below, which must not be null.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that the error after the block can name it.
    int id;
    missingId: {
      // The field listSearch is found through the resource id list_search; renaming either side
      // requires updating this line.
      id = R.id.list_search;
      RecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of search_list is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.reclAllCorpCodes;
      RecyclerView reclAllCorpCodes = ViewBindings.findChildViewById(rootView, id);
      if (reclAllCorpCodes == null) {
        break missingId;
      }

      id = R.id.txtAllCodes;
      TextView txtAllCodes = ViewBindings.findChildViewById(rootView, id);
      if (txtAllCodes == null) {
        break missingId;
      }

      id = R.id.txtRecentCodes;
      TextView txtRecentCodes = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentCodes == null) {
        break missingId;
      }

      return new SearchListBinding((LinearLayout) rootView, listSearch, parent, reclAllCorpCodes,
          txtAllCodes, txtRecentCodes);
    }
    // For example, if txtAllCodes is missing, id holds R.id.txtAllCodes and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
