/*
 * Holds typed references to the views of the item_chat_list layout: the root LinearLayout, reused
 * as clMain, plus a driver image, its layouts, and two text views for a response and its time.
 * inflate builds the tree unattached and passes it to bind. bind checks the five children by id in
 * order and throws with the first missing id's resource name, so a returned binding always has
 * every field set.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind assigns the root itself, so clMain and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final TextView textMessageResponse;

  @NonNull
  public final TextView textResponseTime;

  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull CircleImageView imgDriverLogistics, @NonNull LinearLayout llDriver,
      @NonNull RelativeLayout rlDriverImage, @NonNull TextView textMessageResponse,
      @NonNull TextView textResponseTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgDriverLogistics = imgDriverLogistics;
    this.llDriver = llDriver;
    this.rlDriverImage = rlDriverImage;
    this.textMessageResponse = textMessageResponse;
    this.textResponseTime = textResponseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses a null parent, so no container's layout params apply to the root.
   */
  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // absent. For example, if llDriver is missing, the break happens there and rlDriverImage is
    // never searched.
    missingId: {
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.llDriver;
      LinearLayout llDriver = ViewBindings.findChildViewById(rootView, id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.text_message_response;
      TextView textMessageResponse = ViewBindings.findChildViewById(rootView, id);
      if (textMessageResponse == null) {
        break missingId;
      }

      id = R.id.text_response_time;
      TextView textResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (textResponseTime == null) {
        break missingId;
      }

      return new ItemChatListBinding((LinearLayout) rootView, clMain, imgDriverLogistics, llDriver,
          rlDriverImage, textMessageResponse, textResponseTime);
    }
    // The numeric id is converted to its package:type/name form, such as
    // com.norvebex.littlecabrider:id/llDriver, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
