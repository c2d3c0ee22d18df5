/*
 * Wraps a promo step layout rooted in a RelativeLayout with a circular user image, a contacts
 * LinearLayout and a Txt showing selected contacts. inflate inflates the layout and delegates to
 * bind, which finds the three children by id in that order. bind throws a NullPointerException
 * naming the first one absent, so the private constructor only ever receives non-null views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PromoStepthreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgPromoUser;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final Txt txtSelectedContacts;

  private PromoStepthreeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPromoUser, @NonNull LinearLayout llContacts,
      @NonNull Txt txtSelectedContacts) {
    this.rootView = rootView;
    this.imgPromoUser = imgPromoUser;
    this.llContacts = llContacts;
    this.txtSelectedContacts = txtSelectedContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoStepthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoStepthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent, if any, supplies layout parameters.
    // attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.promo_stepthree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoStepthreeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, a layout without llContacts breaks with id
    // equal to R.id.llContacts, and txtSelectedContacts is not searched.
    missingId: {
      id = R.id.imgPromoUser;
      CircleImageView imgPromoUser = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoUser == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.txtSelectedContacts;
      Txt txtSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PromoStepthreeBinding((RelativeLayout) rootView, imgPromoUser, llContacts,
          txtSelectedContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
