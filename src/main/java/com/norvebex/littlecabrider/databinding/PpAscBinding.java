/*
 * Binds the pp_asc layout, a RelativeLayout holding two buttons, a button row, a contact ListView,
 * a plain View and two included layouts. bind resolves each child by ID in field order. For the
 * two includes it finds the included root and passes it to that layout's own binding class,
 * keeping the nested bindings as fields. A missing view stops the chain with a
 * NullPointerException naming its ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class PpAscBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonFilters;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Nested binding built by LssBinding.bind from the view found under layout_sambaza_send.
   */
  @NonNull
  public final LssBinding layoutSambazaSend;

  @NonNull
  public final ListView listViewContacts;

  /**
   * Nested binding built by LayoutToolbarBinding.bind from the view found under
   * toolbar_select_contact.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarSelectContact;

  @NonNull
  public final View viewButtons;

  private PpAscBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonFilters,
      @NonNull Button buttonNext, @NonNull LinearLayout layoutButtons,
      @NonNull LssBinding layoutSambazaSend, @NonNull ListView listViewContacts,
      @NonNull LayoutToolbarBinding toolbarSelectContact, @NonNull View viewButtons) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.buttonNext = buttonNext;
    this.layoutButtons = layoutButtons;
    this.layoutSambazaSend = layoutSambazaSend;
    this.listViewContacts = listViewContacts;
    this.toolbarSelectContact = toolbarSelectContact;
    this.viewButtons = viewButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpAscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind always receives this
    // layout's own root. A null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.pp_asc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpAscBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonFilters;
      Button buttonFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // The include is found as a plain View first, so a missing include is reported with this ID
      // before any nested bind runs.
      id = R.id.layout_sambaza_send;
      View layout_sambaza_send = ViewBindings.findChildViewById(rootView, id);
      if (layout_sambaza_send == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind for its own views propagates out of this method
      // unchanged.
      LssBinding layoutSambazaSend = LssBinding.bind(layout_sambaza_send);

      id = R.id.listViewContacts;
      ListView listViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (listViewContacts == null) {
        break missingId;
      }

      id = R.id.toolbar_select_contact;
      View toolbar_select_contact = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_select_contact == null) {
        break missingId;
      }
      // Same two steps as above: locate the include's view, then let LayoutToolbarBinding.bind
      // check its own children.
      LayoutToolbarBinding toolbarSelectContact = LayoutToolbarBinding.bind(toolbar_select_contact);

      id = R.id.viewButtons;
      View viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new PpAscBinding((RelativeLayout) rootView, buttonFilters, buttonNext, layoutButtons,
          layoutSambazaSend, listViewContacts, toolbarSelectContact, viewButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
