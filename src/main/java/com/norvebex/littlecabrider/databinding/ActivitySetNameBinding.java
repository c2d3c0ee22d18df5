/*
 * Inflates the activity_set_name layout and keeps typed references to its views, so callers read
 * each view from a field instead of looking it up again. The inflate overloads build the view tree
 * and pass it to bind; callers that already have the tree can call bind directly. bind finds every
 * required child by ID and passes them all to the private constructor. If any one is absent it
 * throws a NullPointerException naming the first ID it could not find, so a returned binding never
 * holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Immutable holder: every field is final and set once in the constructor, and instances come only
 * from inflate or bind.
 */
public final class ActivitySetNameBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object that bind also stores in
   * llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCancel;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgGiftLines;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Not found by ID: bind casts the root itself to LinearLayout and stores it here, so llMain and
   * getRoot() return one and the same view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt1Title;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt2Title;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt3Title;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt4Title;

  @NonNull
  public final TextView txt5Title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument; the body only copies references into fields.
   */
  private ActivitySetNameBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCancel,
      @NonNull CardView cardConfirm, @NonNull CardView cardMain, @NonNull CardView cardView5,
      @NonNull ImageView imgBackground, @NonNull ImageView imgGiftLines, @NonNull ImageView imgPromo,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlCard, @NonNull TextView txt1,
      @NonNull TextView txt1Title, @NonNull TextView txt2, @NonNull TextView txt2Title,
      @NonNull TextView txt3, @NonNull TextView txt3Title, @NonNull TextView txt4,
      @NonNull TextView txt4Title, @NonNull TextView txt5Title, @NonNull TextView txtCancel,
      @NonNull TextView txtOkay, @NonNull TextView txtStep, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardCancel = cardCancel;
    this.cardConfirm = cardConfirm;
    this.cardMain = cardMain;
    this.cardView5 = cardView5;
    this.imgBackground = imgBackground;
    this.imgGiftLines = imgGiftLines;
    this.imgPromo = imgPromo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llFooter = llFooter;
    this.llMain = llMain;
    this.rlCard = rlCard;
    this.txt1 = txt1;
    this.txt1Title = txt1Title;
    this.txt2 = txt2;
    this.txt2Title = txt2Title;
    this.txt3 = txt3;
    this.txt3Title = txt3Title;
    this.txt4 = txt4;
    this.txt4Title = txt4Title;
    this.txt5Title = txt5Title;
    this.txtCancel = txtCancel;
    this.txtOkay = txtOkay;
    this.txtStep = txtStep;
    this.txtTitle = txtTitle;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout at the top of the tree, the view a caller
   * shows or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because
    // LayoutInflater returns the parent rather than the new root when it attaches during
    // inflation, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    // A caller passing true must also pass a non-null parent; with a null parent this branch
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 27 children in a fixed order, takes llMain from the root, and returns a binding only
   * when every lookup succeeds.
   */
  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so when a null result breaks out of this
    // labeled block, id still names the missing view. Reaching the return at the end of the block
    // means all lookups succeeded.
    missingId: {
      id = R.id.cardCancel;
      // The lookup searches below rootView rather than rootView itself and yields null when no
      // view carries the ID.
      CardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      // Order decides the error message: if cardConfirm and txtTitle were both absent, the break
      // here fires first and the message names cardConfirm, and txtTitle is never checked.
      id = R.id.cardConfirm;
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgGiftLines;
      ImageView imgGiftLines = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftLines == null) {
        break missingId;
      }

      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt1Title;
      TextView txt1Title = ViewBindings.findChildViewById(rootView, id);
      if (txt1Title == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt2Title;
      TextView txt2Title = ViewBindings.findChildViewById(rootView, id);
      if (txt2Title == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt3Title;
      TextView txt3Title = ViewBindings.findChildViewById(rootView, id);
      if (txt3Title == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt4Title;
      TextView txt4Title = ViewBindings.findChildViewById(rootView, id);
      if (txt4Title == null) {
        break missingId;
      }

      id = R.id.txt5Title;
      TextView txt5Title = ViewBindings.findChildViewById(rootView, id);
      if (txt5Title == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtStep;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already held in
      // llMain.
      return new ActivitySetNameBinding((LinearLayout) rootView, cardCancel, cardConfirm, cardMain,
          cardView5, imgBackground, imgGiftLines, imgPromo, ll1, ll2, ll3, ll4, ll5, llFooter,
          llMain, rlCard, txt1, txt1Title, txt2, txt2Title, txt3, txt3Title, txt4, txt4Title,
          txt5Title, txtCancel, txtOkay, txtStep, txtTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout whose XML lacks any of these IDs fails
    // here when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
