/*
 * Gives typed access to the views of the inflated include_bloodrequests layout: a ConstraintLayout
 * root with a LinearLayout, a RecyclerView and a TextView below it. inflate produces the view tree
 * and passes its root to bind, or a caller hands bind a view that is already inflated. bind
 * resolves the three ids in order and then calls the private constructor. A missing id ends the
 * call with an exception that names it.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class IncludeBloodrequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoRequests;

  @NonNull
  public final RecyclerView reclBloodRequests;

  @NonNull
  public final TextView txtNoRequests;

  private IncludeBloodrequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoRequests, @NonNull RecyclerView reclBloodRequests,
      @NonNull TextView txtNoRequests) {
    this.rootView = rootView;
    this.llNoRequests = llNoRequests;
    this.reclBloodRequests = reclBloodRequests;
    this.txtNoRequests = txtNoRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBloodrequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBloodrequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout root
    // that bind expects, while parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.include_bloodrequests, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, which requires a non-null parent because addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBloodrequestsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.llNoRequests;
      // The search covers the descendants of rootView, not rootView itself, and returns null when
      // the id is absent.
      LinearLayout llNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (llNoRequests == null) {
        break missingId;
      }

      id = R.id.reclBloodRequests;
      RecyclerView reclBloodRequests = ViewBindings.findChildViewById(rootView, id);
      if (reclBloodRequests == null) {
        break missingId;
      }

      id = R.id.txtNoRequests;
      TextView txtNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRequests == null) {
        break missingId;
      }

      return new IncludeBloodrequestsBinding((ConstraintLayout) rootView, llNoRequests,
          reclBloodRequests, txtNoRequests);
    }
    // Reports the id of the first failed lookup as a full resource name such as
    // com.norvebex.littlecabrider:id/reclBloodRequests.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
