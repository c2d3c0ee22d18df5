/*
 * Holds direct references to the named views of the layout_popup_view layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes the root to bind. bind resolves thirteen
 * descendants by id in a fixed order and stops with a NullPointerException naming the first one it
 * cannot find. rlNotification is not looked up: it is the root cast to RelativeLayout, so it is
 * the same object that getRoot returns. The spinner and scratch image fields use library widget
 * types, so the layout must declare those exact classes for bind's casts to succeed.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.ScratchImageView;
import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class LayoutPopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLoadSpecificWallet;

  /**
   * This is the same object as rootView, because bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ScratchImageView scratchImgNotification;

  @NonNull
  public final ScrollView scrllNotification;

  @NonNull
  public final MaterialBetterSpinner spnToWallet;

  @NonNull
  public final TextView txtNotificationMessage;

  @NonNull
  public final TextView txtNotificationTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. The constructor
   * itself checks nothing.
   */
  private LayoutPopupViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnProceed, @NonNull ImageView imgNotification, @NonNull ImageView imgQR,
      @NonNull ImageView imgShare, @NonNull LinearLayout llContent, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llLoadSpecificWallet, @NonNull RelativeLayout rlNotification,
      @NonNull ScratchImageView scratchImgNotification, @NonNull ScrollView scrllNotification,
      @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtNotificationMessage,
      @NonNull TextView txtNotificationTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.imgNotification = imgNotification;
    this.imgQR = imgQR;
    this.imgShare = imgShare;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.llLoadSpecificWallet = llLoadSpecificWallet;
    this.rlNotification = rlNotification;
    this.scratchImgNotification = scratchImgNotification;
    this.scrllNotification = scrllNotification;
    this.spnToWallet = spnToWallet;
    this.txtNotificationMessage = txtNotificationMessage;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens separately,
    // so bind receives the popup root and not the parent.
    View root = inflater.inflate(R.layout.layout_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id pointing at the
    // missing view, and the statements after this block run only on that path.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLoadSpecificWallet;
      LinearLayout llLoadSpecificWallet = ViewBindings.findChildViewById(rootView, id);
      if (llLoadSpecificWallet == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and not rootView itself, so the root is taken
      // directly. This cast throws a ClassCastException if the root is not a RelativeLayout. id is
      // not updated here, and that causes no problem because the next assignment to id comes
      // before any further break.
      RelativeLayout rlNotification = (RelativeLayout) rootView;

      id = R.id.scratchImgNotification;
      ScratchImageView scratchImgNotification = ViewBindings.findChildViewById(rootView, id);
      if (scratchImgNotification == null) {
        break missingId;
      }

      id = R.id.scrllNotification;
      ScrollView scrllNotification = ViewBindings.findChildViewById(rootView, id);
      if (scrllNotification == null) {
        break missingId;
      }

      id = R.id.spnToWallet;
      // The generic lookup is cast to MaterialBetterSpinner on this assignment. If the layout
      // declares another class for this id, a ClassCastException is thrown instead of the
      // missing-view exception.
      MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
      if (spnToWallet == null) {
        break missingId;
      }

      id = R.id.txtNotificationMessage;
      TextView txtNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationMessage == null) {
        break missingId;
      }

      id = R.id.txtNotificationTitle;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      // The cast that produced rlNotification already proved the root is a RelativeLayout, so this
      // cast cannot fail.
      return new LayoutPopupViewBinding((RelativeLayout) rootView, btnCancel, btnProceed,
          imgNotification, imgQR, imgShare, llContent, llFooter, llLoadSpecificWallet,
          rlNotification, scratchImgNotification, scrllNotification, spnToWallet,
          txtNotificationMessage, txtNotificationTitle);
    }
    // Example: if scrllNotification is absent, the eight lookups before it succeed and id still
    // equals R.id.scrllNotification, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
