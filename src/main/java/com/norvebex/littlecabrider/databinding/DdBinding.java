/*
 * Binds the R.layout.dd tree, rooted at a RelativeLayout, to fields for three ImageViews, one
 * LinearLayout and three Txt views. inflate builds the tree and hands it to bind. bind looks up
 * the seven ids in declaration order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns an object whose getRoot is the cast root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class DdBinding implements ViewBinding {
  @NonNull
  public final ImageView imageCardEdit;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final Txt txtCardName;

  @NonNull
  public final Txt txtCardType2;

  @NonNull
  public final Txt txtVerifyCard;

  /**
   * Called only from bind, after all seven arguments have been found non-null.
   */
  private DdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCardEdit,
      @NonNull ImageView imageCardType, @NonNull ImageView imgVerified,
      @NonNull LinearLayout llBody, @NonNull Txt txtCardName, @NonNull Txt txtCardType2,
      @NonNull Txt txtVerifyCard) {
    this.rootView = rootView;
    this.imageCardEdit = imageCardEdit;
    this.imageCardType = imageCardType;
    this.imgVerified = imgVerified;
    this.llBody = llBody;
    this.txtCardName = txtCardName;
    this.txtCardType2 = txtCardType2;
    this.txtVerifyCard = txtVerifyCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static DdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params. Attaching follows on the next line when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdBinding bind(@NonNull View rootView) {
    int id;
    // The block ends at the first missing view. Example: if llBody is absent, id holds
    // R.id.llBody, the exception names it, and txtCardName, txtCardType2 and txtVerifyCard are
    // never searched.
    missingId: {
      id = R.id.image_card_edit;
      ImageView imageCardEdit = ViewBindings.findChildViewById(rootView, R.id.image_card_edit);
      if (imageCardEdit == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, R.id.image_card_type);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, R.id.imgVerified);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, R.id.llBody);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      Txt txtCardName = ViewBindings.findChildViewById(rootView, R.id.txtCardName);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txtCardType2;
      Txt txtCardType2 = ViewBindings.findChildViewById(rootView, R.id.txtCardType2);
      if (txtCardType2 == null) {
        break missingId;
      }

      id = R.id.txtVerifyCard;
      Txt txtVerifyCard = ViewBindings.findChildViewById(rootView, R.id.txtVerifyCard);
      if (txtVerifyCard == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A root that has every id but is
      // not a RelativeLayout therefore fails here with ClassCastException.
      return new DdBinding((RelativeLayout) rootView, imageCardEdit, imageCardType, imgVerified,
          llBody, txtCardName, txtCardType2, txtVerifyCard);
    }
    // Converts the last id attempted into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
