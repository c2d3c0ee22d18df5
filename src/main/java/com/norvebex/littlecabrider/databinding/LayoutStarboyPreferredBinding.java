/*
 * Gives typed access to the views of layout_starboy_preferred: a ListView, a LinearLayout, a
 * RecyclerView and a Txt, under a LinearLayout root. The inflate overloads turn that layout into a
 * view tree and pass it to bind. bind looks up the four children by id in a fixed order and calls
 * the private constructor only when every one is found. The fields are final, so each binding
 * stays tied to the one tree it was built from.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutStarboyPreferredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewPickDriver;

  @NonNull
  public final LinearLayout llShimmerPreferred;

  @NonNull
  public final RecyclerView reclDrivers;

  @NonNull
  public final Txt txtPaymentsTitle;

  private LayoutStarboyPreferredBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewPickDriver, @NonNull LinearLayout llShimmerPreferred,
      @NonNull RecyclerView reclDrivers, @NonNull Txt txtPaymentsTitle) {
    this.rootView = rootView;
    this.listViewPickDriver = listViewPickDriver;
    this.llShimmerPreferred = llShimmerPreferred;
    this.reclDrivers = reclDrivers;
    this.txtPaymentsTitle = txtPaymentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarboyPreferredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarboyPreferredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching waits for the check below, so bind always
    // gets the inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_starboy_preferred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarboyPreferredBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A missing view ends this block with id naming it. Example: with no reclDrivers in the
    // layout, listViewPickDriver and llShimmerPreferred are found, then the third lookup breaks
    // with id set to R.id.reclDrivers and txtPaymentsTitle is never searched.
    missingId: {
      id = R.id.listViewPickDriver;
      ListView listViewPickDriver = ViewBindings.findChildViewById(rootView, id);
      if (listViewPickDriver == null) {
        break missingId;
      }

      id = R.id.llShimmerPreferred;
      LinearLayout llShimmerPreferred = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerPreferred == null) {
        break missingId;
      }

      id = R.id.reclDrivers;
      RecyclerView reclDrivers = ViewBindings.findChildViewById(rootView, id);
      if (reclDrivers == null) {
        break missingId;
      }

      id = R.id.txtPaymentsTitle;
      // The lookup runs only under this rootView, so sharing the id name with another layout's
      // title causes no clash here.
      Txt txtPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentsTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new LayoutStarboyPreferredBinding((LinearLayout) rootView, listViewPickDriver,
          llShimmerPreferred, reclDrivers, txtPaymentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
