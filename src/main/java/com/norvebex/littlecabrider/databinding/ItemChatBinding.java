/*
 * Holds typed references to the views of the item_chat layout: the root ConstraintLayout, several
 * images, a loading row with an AVLoadingIndicatorView, a spacer, and four text views for message
 * and response bodies and times. inflate builds the tree without attaching it and then calls bind.
 * bind looks up each child by id in a fixed order and either returns a binding with every
 * reference set or throws, naming the first id it could not find. The fields are final and set
 * once in the private constructor, so a binding always points at one fixed view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is not found by id: bind assigns the root view itself here, so clMain and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView greenSqaure;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final Space marginSpacerBeforeMessage;

  @NonNull
  public final ImageView messageTail;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageResponse;

  @NonNull
  public final TextView textMessageTime;

  @NonNull
  public final TextView textResponseTime;

  /**
   * The constructor is private, so the only ways to get a binding are inflate and bind, which pass
   * views already checked to be non-null.
   */
  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView greenSqaure, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgTick, @NonNull LinearLayout llLoading,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull Space marginSpacerBeforeMessage, @NonNull ImageView messageTail,
      @NonNull RelativeLayout rlDriverImage, @NonNull TextView textMessageBody,
      @NonNull TextView textMessageResponse, @NonNull TextView textMessageTime,
      @NonNull TextView textResponseTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.greenSqaure = greenSqaure;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgTick = imgTick;
    this.llLoading = llLoading;
    this.loadingDriverImage = loadingDriverImage;
    this.marginSpacerBeforeMessage = marginSpacerBeforeMessage;
    this.messageTail = messageTail;
    this.rlDriverImage = rlDriverImage;
    this.textMessageBody = textMessageBody;
    this.textMessageResponse = textMessageResponse;
    this.textMessageTime = textMessageTime;
    this.textResponseTime = textResponseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout params from the XML are not
   * applied to any container. Use the three-argument form when a parent's layout params should
   * apply.
   */
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which
    // bind needs. Attaching is then done by hand, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the view that was
    // missing. If several views are missing, the earliest in this order is the one reported, for
    // example green_sqaure before imgTick.
    missingId: {
      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // and it does so before any child is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.green_sqaure;
      ImageView greenSqaure = ViewBindings.findChildViewById(rootView, id);
      if (greenSqaure == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.marginSpacer_beforeMessage;
      Space marginSpacerBeforeMessage = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacerBeforeMessage == null) {
        break missingId;
      }

      id = R.id.message_tail;
      ImageView messageTail = ViewBindings.findChildViewById(rootView, id);
      if (messageTail == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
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

      // This line is reached only when all twelve lookups returned non-null views.
      return new ItemChatBinding((ConstraintLayout) rootView, clMain, greenSqaure,
          imgDriverLogistics, imgTick, llLoading, loadingDriverImage, marginSpacerBeforeMessage,
          messageTail, rlDriverImage, textMessageBody, textMessageResponse, textMessageTime,
          textResponseTime);
    }
    // The numeric id becomes its package:type/name form for the message, for example
    // com.norvebex.littlecabrider:id/green_sqaure.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch. The message ends with the name looked
    // up above, for example Missing required view with ID: com.norvebex.littlecabrider:id/imgTick.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
