/*
 * Gives typed access to the views of the activity_search_multiple layout. inflate builds the
 * layout and hands its root to bind; bind resolves each required child by ID and throws, naming
 * the first one it cannot find, so the constructor receives only found views. The LinearLayout
 * root is exposed both through getRoot and through the parent field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivitySearchMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView listSearch;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llStops;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView poweredByGoogle;

  @NonNull
  public final ProgressBar progBarMain;

  @NonNull
  public final TextView txtDone;

  private ActivitySearchMultipleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull RecyclerView listSearch, @NonNull LinearLayout llRecent, @NonNull LinearLayout llStops,
      @NonNull LinearLayout parent, @NonNull ImageView poweredByGoogle,
      @NonNull ProgressBar progBarMain, @NonNull TextView txtDone) {
    this.rootView = rootView;
    this.header = header;
    this.listSearch = listSearch;
    this.llRecent = llRecent;
    this.llStops = llStops;
    this.parent = parent;
    this.poweredByGoogle = poweredByGoogle;
    this.progBarMain = progBarMain;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root only because attach is false here; passing true would
    // return the container, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_search_multiple, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMultipleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block can name the view
    // that was missing.
    int id;
    // Any break leaves this block and goes to the exception below; only a full run of lookups
    // reaches the return.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The lookup uses the ID list_search, while the field keeps the name listSearch.
      id = R.id.list_search;
      RecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      id = R.id.llRecent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.llStops;
      LinearLayout llStops = ViewBindings.findChildViewById(rootView, id);
      if (llStops == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.powered_by_google;
      ImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.progBarMain;
      ProgressBar progBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progBarMain == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      return new ActivitySearchMultipleBinding((LinearLayout) rootView, header, listSearch,
          llRecent, llStops, parent, poweredByGoogle, progBarMain, txtDone);
    }
    // Example: a layout without progBarMain reaches here with id equal to R.id.progBarMain, and
    // the NullPointerException message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
