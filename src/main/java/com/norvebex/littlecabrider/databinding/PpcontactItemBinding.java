/*
 * Binds the ppcontact_item layout, a RelativeLayout root holding a nested RelativeLayout, an
 * ImageView, a CircleImageView and five views of type Txt. Both inflate overloads end in bind,
 * which resolves these eight children by ID in field order and reuses the root as itemholder. It
 * returns a binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PpcontactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentitemProfilelayout;

  @NonNull
  public final ImageView imgAddRemove;

  /**
   * Same object as getRoot(); no separate view is looked up for it.
   */
  @NonNull
  public final RelativeLayout itemholder;

  @NonNull
  public final Txt txtCommentTime;

  @NonNull
  public final Txt txtFriendComment;

  /**
   * Holds a CircleImageView despite the txt prefix in its name.
   */
  @NonNull
  public final CircleImageView txtFriendCommentImage;

  @NonNull
  public final Txt txtFriendCommentName;

  @NonNull
  public final Txt userNumber;

  /**
   * Typed as Txt, so a view of another type under this ID would fail at lookup with
   * ClassCastException.
   */
  @NonNull
  public final Txt userimage;

  /**
   * Private, and only bind calls it, after every looked-up view has passed its null check.
   */
  private PpcontactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentitemProfilelayout, @NonNull ImageView imgAddRemove,
      @NonNull RelativeLayout itemholder, @NonNull Txt txtCommentTime,
      @NonNull Txt txtFriendComment, @NonNull CircleImageView txtFriendCommentImage,
      @NonNull Txt txtFriendCommentName, @NonNull Txt userNumber, @NonNull Txt userimage) {
    this.rootView = rootView;
    this.commentitemProfilelayout = commentitemProfilelayout;
    this.imgAddRemove = imgAddRemove;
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
  public static PpcontactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpcontactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind always gets this item's
    // own root even when attaching is requested.
    View root = inflater.inflate(R.layout.ppcontact_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpcontactItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the first absent view in this order is the one named. With both
    // imgAddRemove and userimage missing, the error names imgAddRemove.
    int id;
    missingId: {
      id = R.id.commentitem_profilelayout;
      RelativeLayout commentitemProfilelayout = ViewBindings.findChildViewById(rootView, id);
      if (commentitemProfilelayout == null) {
        break missingId;
      }

      id = R.id.imgAddRemove;
      ImageView imgAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgAddRemove == null) {
        break missingId;
      }

      // The root doubles as itemholder. This cast runs after two lookups, so a root that is not a
      // RelativeLayout can first produce a missing-view error for either of them.
      RelativeLayout itemholder = (RelativeLayout) rootView;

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

      return new PpcontactItemBinding((RelativeLayout) rootView, commentitemProfilelayout,
          imgAddRemove, itemholder, txtCommentTime, txtFriendComment, txtFriendCommentImage,
          txtFriendCommentName, userNumber, userimage);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
