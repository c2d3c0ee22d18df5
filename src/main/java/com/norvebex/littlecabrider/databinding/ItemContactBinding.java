/*
 * Holds typed references to the views of the item_contact layout: an icon, name, number and invite
 * text views, and a plain View, viewLine, with the root LinearLayout doubling as llItem. inflate
 * creates the tree unattached and calls bind. bind finds each child by id and throws with the
 * first missing id's resource name, so a returned binding has every field non-null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * This field points at the root LinearLayout, not a child; it and getRoot are the same object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final View viewLine;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgIcon,
      @NonNull LinearLayout llItem, @NonNull TextView txtInvite, @NonNull TextView txtName,
      @NonNull TextView txtNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.txtInvite = txtInvite;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the result is the layout root. The manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast between lookups rather than first, so a missing imgIcon is reported
      // before a wrong root type would throw ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.txtInvite;
      TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The lookup is typed as plain View, so any view class with this id satisfies it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemContactBinding((LinearLayout) rootView, imgIcon, llItem, txtInvite, txtName,
          txtNumber, viewLine);
    }
    // The message names the id left by the last assignment, such as
    // com.norvebex.littlecabrider:id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
