/*
 * Holds typed references to the views of the item_chat_linear layout: paired driver and rider
 * containers, images and tick images, alongside four message and time text views. inflate builds
 * the tree unattached and hands it to bind. bind looks up each child by id in a fixed order and
 * returns a binding only when all of them are present; otherwise it throws with the first missing
 * id's resource name. The root is a LinearLayout that also serves as clMain, and every field is
 * final and fixed at construction.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatLinearBinding implements ViewBinding {
  /**
   * This is the same view as clMain; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final CircleImageView imgRider;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgTick2;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llRider;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final RelativeLayout rlRiderImage;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageResponse;

  @NonNull
  public final TextView textMessageTime;

  @NonNull
  public final TextView textResponseTime;

  /**
   * The constructor is private: instances come only from bind, after each argument has been
   * checked against null.
   */
  private ItemChatLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull CircleImageView imgDriverLogistics, @NonNull CircleImageView imgRider,
      @NonNull ImageView imgTick, @NonNull ImageView imgTick2, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llRider, @NonNull RelativeLayout rlDriverImage,
      @NonNull RelativeLayout rlRiderImage, @NonNull TextView textMessageBody,
      @NonNull TextView textMessageResponse, @NonNull TextView textMessageTime,
      @NonNull TextView textResponseTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgRider = imgRider;
    this.imgTick = imgTick;
    this.imgTick2 = imgTick2;
    this.llDriver = llDriver;
    this.llRider = llRider;
    this.rlDriverImage = rlDriverImage;
    this.rlRiderImage = rlRiderImage;
    this.textMessageBody = textMessageBody;
    this.textMessageResponse = textMessageResponse;
    this.textMessageTime = textMessageTime;
    this.textResponseTime = textResponseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout params are not turned into a container's params.
   * Prefer the three-argument form when the view goes into a parent.
   */
  @NonNull
  public static ItemChatLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // casts and searches. With attachToParent true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. The order matters
    // only for which view is reported when more than one is absent: imgDriverLogistics is checked
    // first and text_response_time last.
    missingId: {
      // Casting the root throws ClassCastException for a root that is not a LinearLayout, before
      // any lookup runs.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgRider;
      CircleImageView imgRider = ViewBindings.findChildViewById(rootView, id);
      if (imgRider == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // imgTick2 is looked up separately from imgTick, so both ids must exist in the layout.
      id = R.id.imgTick2;
      ImageView imgTick2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick2 == null) {
        break missingId;
      }

      id = R.id.llDriver;
      LinearLayout llDriver = ViewBindings.findChildViewById(rootView, id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.llRider;
      LinearLayout llRider = ViewBindings.findChildViewById(rootView, id);
      if (llRider == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.rlRiderImage;
      RelativeLayout rlRiderImage = ViewBindings.findChildViewById(rootView, id);
      if (rlRiderImage == null) {
        break missingId;
      }

      id = R.id.text_message_body;
      TextView textMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.text_message_response;
      TextView textMessageResponse = ViewBindings.findChildViewById(rootView, id);
      if (textMessageResponse == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTime == null) {
        break missingId;
      }

      id = R.id.text_response_time;
      TextView textResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (textResponseTime == null) {
        break missingId;
      }

      // This line is reached only after all twelve child lookups succeed.
      return new ItemChatLinearBinding((LinearLayout) rootView, clMain, imgDriverLogistics, imgRider,
          imgTick, imgTick2, llDriver, llRider, rlDriverImage, rlRiderImage, textMessageBody,
          textMessageResponse, textMessageTime, textResponseTime);
    }
    // This gives the package:type/name form of the id that was not found, for example
    // com.norvebex.littlecabrider:id/imgRider.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to catch it; a layout missing any of
    // these ids fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
