/*
 * Binds the asc layout, rooted in a RelativeLayout, to two Buttons, a LinearLayout, a ListView, a
 * plain View and two included layouts. bind looks up each child by id in field order. For the two
 * includes, it hands the found view to LssBinding.bind or LayoutToolbarBinding.bind, so their
 * contents are reached through nested bindings. The first id not found ends the search with a
 * NullPointerException naming it.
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

public final class AscBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonFilters;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Nested binding for the include whose id is layout_sambaza_send; the id is in snake case while
   * the field is in camel case, so search for both forms when renaming.
   */
  @NonNull
  public final LssBinding layoutSambazaSend;

  @NonNull
  public final ListView listViewContacts;

  /**
   * Nested binding built by LayoutToolbarBinding.bind from the root view of the include whose id
   * is toolbar_select_contact.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarSelectContact;

  @NonNull
  public final View viewButtons;

  private AscBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonFilters,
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
  public static AscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is inflated with attach false and added
   * by hand, so bind receives the layout root.
   */
  @NonNull
  public static AscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.asc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AscBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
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

      id = R.id.layout_sambaza_send;
      View layoutSambazaSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSambazaSend == null) {
        break missingId;
      }
      // Each include is bound right after it is found, before later lookups run. An exception from
      // LssBinding.bind is not caught and leaves this method without reaching the missing-id
      // report below.
      LssBinding binding_layoutSambazaSend = LssBinding.bind(layoutSambazaSend);

      id = R.id.listViewContacts;
      ListView listViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (listViewContacts == null) {
        break missingId;
      }

      id = R.id.toolbar_select_contact;
      View toolbarSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectContact == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarSelectContact = LayoutToolbarBinding.bind(toolbarSelectContact);

      // This is the last check; viewButtons must exist even though it is held only as a plain
      // View.
      id = R.id.viewButtons;
      View viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException; both nested
      // bindings are passed here in place of their raw include views.
      return new AscBinding((RelativeLayout) rootView, buttonFilters, buttonNext, layoutButtons,
          binding_layoutSambazaSend, listViewContacts, binding_toolbarSelectContact, viewButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
