/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a CheckBox, a nested
 * RelativeLayout, a CircleImageView and five views of the app's Txt type. Both inflate overloads
 * end in bind, which finds each required child under the root in a fixed order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IlcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkbox;

  @NonNull
  public final RelativeLayout commentitemProfilelayout;

  /**
   * Holds the same object as rootView, so layout or listener changes made through itemholder also
   * apply to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemholder;

  /**
   * Txt comes from the app's utils package; a view under this ID must be a Txt or a subclass of
   * it, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Txt txtCommentTime;

  @NonNull
  public final Txt txtFriendComment;

  /**
   * A CircleImageView from the hdodenhof library, unlike the Txt fields around it.
   */
  @NonNull
  public final CircleImageView txtFriendCommentImage;

  @NonNull
  public final Txt txtFriendCommentName;

  @NonNull
  public final Txt userNumber;

  /**
   * Typed as Txt like the other text fields, so the view under R.id.userimage must also be a Txt.
   */
  @NonNull
  public final Txt userimage;

  private IlcBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkbox,
      @NonNull RelativeLayout commentitemProfilelayout, @NonNull RelativeLayout itemholder,
      @NonNull Txt txtCommentTime, @NonNull Txt txtFriendComment,
      @NonNull CircleImageView txtFriendCommentImage, @NonNull Txt txtFriendCommentName,
      @NonNull Txt userNumber, @NonNull Txt userimage) {
    this.rootView = rootView;
    this.chkbox = chkbox;
    this.commentitemProfilelayout = commentitemProfilelayout;
    this.itemholder = itemholder;
    this.txtCommentTime = txtCommentTime;
    this.txtFriendComment = txtFriendComment;
    this.txtFriendCommentImage = txtFriendCommentImage;
    this.txtFriendCommentName = txtFriendCommentName;
    this.userNumber = userNumber;
    this.userimage = userimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ilc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IlcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first one returning null breaks out with id still set
      // to it; for example a missing txtFriendComment skips the searches for the four later IDs.
      id = R.id.chkbox;
      CheckBox chkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkbox == null) {
        break missingId;
      }

      id = R.id.commentitem_profilelayout;
      RelativeLayout commentitemProfilelayout = ViewBindings.findChildViewById(rootView, id);
      if (commentitemProfilelayout == null) {
        break missingId;
      }

      // The root layout itself serves as the item holder.
      RelativeLayout itemholder = (RelativeLayout) rootView;

      // By this point the root has already been cast to RelativeLayout, so a root of another type
      // fails with ClassCastException before any of the remaining lookups run.
      id = R.id.txtCommentTime;
      Txt txtCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentTime == null) {
        break missingId;
      }

      id = R.id.txtFriendComment;
      Txt txtFriendComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendComment == null) {
        break missingId;
      }

      id = R.id.txtFriendCommentImage;
      CircleImageView txtFriendCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendCommentImage == null) {
        break missingId;
      }

      id = R.id.txtFriendCommentName;
      Txt txtFriendCommentName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendCommentName == null) {
        break missingId;
      }

      id = R.id.userNumber;
      Txt userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.userimage;
      Txt userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemholder.
      return new IlcBinding((RelativeLayout) rootView, chkbox, commentitemProfilelayout, itemholder,
          txtCommentTime, txtFriendComment, txtFriendCommentImage, txtFriendCommentName, userNumber,
          userimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
