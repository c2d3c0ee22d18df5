/*
 * Binds the views of the activity_gift_a_promo layout to typed final fields, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind can also wrap a view tree that was inflated elsewhere. bind looks up each required ID
 * in a fixed order, and the first one it cannot find stops construction with a
 * NullPointerException naming that ID. Once built, the object only holds references and never
 * looks views up again.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityGiftAPromoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout there; it is private, so callers reach it
   * only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAddImage;

  /**
   * cardStep1Title through cardStep5Title, like the llStepN, llStepNTitle and txtStepNContinue
   * groups below, come in five numbered sets; bind requires every one of the five, so a layout
   * with fewer steps fails binding.
   */
  @NonNull
  public final CardView cardStep1Title;

  @NonNull
  public final CardView cardStep2Title;

  @NonNull
  public final CardView cardStep3Title;

  @NonNull
  public final CardView cardStep4Title;

  @NonNull
  public final CardView cardStep5Title;

  @NonNull
  public final EditText edtPromo;

  @NonNull
  public final ImageView imgAddContact;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPromoIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep1Title;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep2Title;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llStep3Title;

  @NonNull
  public final LinearLayout llStep4;

  @NonNull
  public final LinearLayout llStep4Title;

  @NonNull
  public final LinearLayout llStep5;

  @NonNull
  public final LinearLayout llStep5Title;

  /**
   * Typed as the spinner class from the betterspinner library; bind's generic lookup casts the
   * found view to this type, so a view of another class under this ID throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final TextView txtStep1Continue;

  @NonNull
  public final TextView txtStep2Continue;

  @NonNull
  public final TextView txtStep3Continue;

  @NonNull
  public final TextView txtStep4Continue;

  @NonNull
  public final TextView txtStep5Continue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor does no checks of its own and just stores each reference.
   */
  private ActivityGiftAPromoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAddImage,
      @NonNull CardView cardStep1Title, @NonNull CardView cardStep2Title,
      @NonNull CardView cardStep3Title, @NonNull CardView cardStep4Title,
      @NonNull CardView cardStep5Title, @NonNull EditText edtPromo,
      @NonNull ImageView imgAddContact, @NonNull ImageView imgBack, @NonNull ImageView imgPromoIcon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep1Title,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep2Title,
      @NonNull LinearLayout llStep3, @NonNull LinearLayout llStep3Title,
      @NonNull LinearLayout llStep4, @NonNull LinearLayout llStep4Title,
      @NonNull LinearLayout llStep5, @NonNull LinearLayout llStep5Title,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclCategories,
      @NonNull TextView txtStep1Continue, @NonNull TextView txtStep2Continue,
      @NonNull TextView txtStep3Continue, @NonNull TextView txtStep4Continue,
      @NonNull TextView txtStep5Continue) {
    this.rootView = rootView;
    this.cardAddImage = cardAddImage;
    this.cardStep1Title = cardStep1Title;
    this.cardStep2Title = cardStep2Title;
    this.cardStep3Title = cardStep3Title;
    this.cardStep4Title = cardStep4Title;
    this.cardStep5Title = cardStep5Title;
    this.edtPromo = edtPromo;
    this.imgAddContact = imgAddContact;
    this.imgBack = imgBack;
    this.imgPromoIcon = imgPromoIcon;
    this.llContent = llContent;
    this.llPaymentMode = llPaymentMode;
    this.llStep1 = llStep1;
    this.llStep1Title = llStep1Title;
    this.llStep2 = llStep2;
    this.llStep2Title = llStep2Title;
    this.llStep3 = llStep3;
    this.llStep3Title = llStep3Title;
    this.llStep4 = llStep4;
    this.llStep4Title = llStep4Title;
    this.llStep5 = llStep5;
    this.llStep5Title = llStep5Title;
    this.materialPaymentMode = materialPaymentMode;
    this.reclCategories = reclCategories;
    this.txtStep1Continue = txtStep1Continue;
    this.txtStep2Continue = txtStep2Continue;
    this.txtStep3Continue = txtStep3Continue;
    this.txtStep4Continue = txtStep4Continue;
    this.txtStep5Continue = txtStep5Continue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root gets no layout params from a parent and stays detached,
   * which suits a caller that places getRoot() itself.
   */
  @NonNull
  public static ActivityGiftAPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftAPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and that
    // root is what bind expects; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_gift_a_promo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException, so
      // that combination must not be used.
      parent.addView(root);
    }
    // Binding happens after any attach, and the same bind path serves callers who already hold an
    // inflated view.
    return bind(root);
  }

  @NonNull
  public static ActivityGiftAPromoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID whose lookup returned null.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it, skipping the
    // constructor; the label missingId and the String missingId below live in separate Java
    // namespaces and do not clash.
    missingId: {
      id = R.id.cardAddImage;
      // findChildViewById searches the views beneath rootView, and a null result means the layout
      // has no view with this ID.
      CardView cardAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cardAddImage == null) {
        break missingId;
      }

      id = R.id.cardStep1Title;
      CardView cardStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (cardStep1Title == null) {
        break missingId;
      }

      id = R.id.cardStep2Title;
      CardView cardStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (cardStep2Title == null) {
        break missingId;
      }

      id = R.id.cardStep3Title;
      CardView cardStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (cardStep3Title == null) {
        break missingId;
      }

      id = R.id.cardStep4Title;
      CardView cardStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (cardStep4Title == null) {
        break missingId;
      }

      id = R.id.cardStep5Title;
      CardView cardStep5Title = ViewBindings.findChildViewById(rootView, id);
      if (cardStep5Title == null) {
        break missingId;
      }

      id = R.id.edtPromo;
      EditText edtPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo == null) {
        break missingId;
      }

      id = R.id.imgAddContact;
      ImageView imgAddContact = ViewBindings.findChildViewById(rootView, id);
      if (imgAddContact == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPromoIcon;
      ImageView imgPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llStep1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep1Title;
      LinearLayout llStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (llStep1Title == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.llStep2Title;
      LinearLayout llStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (llStep2Title == null) {
        break missingId;
      }

      id = R.id.llStep3;
      LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.llStep3Title;
      LinearLayout llStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (llStep3Title == null) {
        break missingId;
      }

      id = R.id.llStep4;
      LinearLayout llStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llStep4 == null) {
        break missingId;
      }

      id = R.id.llStep4Title;
      LinearLayout llStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (llStep4Title == null) {
        break missingId;
      }

      id = R.id.llStep5;
      LinearLayout llStep5 = ViewBindings.findChildViewById(rootView, id);
      if (llStep5 == null) {
        break missingId;
      }

      id = R.id.llStep5Title;
      LinearLayout llStep5Title = ViewBindings.findChildViewById(rootView, id);
      if (llStep5Title == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.txtStep1Continue;
      TextView txtStep1Continue = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1Continue == null) {
        break missingId;
      }

      id = R.id.txtStep2Continue;
      TextView txtStep2Continue = ViewBindings.findChildViewById(rootView, id);
      if (txtStep2Continue == null) {
        break missingId;
      }

      id = R.id.txtStep3Continue;
      TextView txtStep3Continue = ViewBindings.findChildViewById(rootView, id);
      if (txtStep3Continue == null) {
        break missingId;
      }

      id = R.id.txtStep4Continue;
      TextView txtStep4Continue = ViewBindings.findChildViewById(rootView, id);
      if (txtStep4Continue == null) {
        break missingId;
      }

      id = R.id.txtStep5Continue;
      TextView txtStep5Continue = ViewBindings.findChildViewById(rootView, id);
      if (txtStep5Continue == null) {
        break missingId;
      }

      // Reached only if all 29 lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityGiftAPromoBinding((LinearLayout) rootView, cardAddImage, cardStep1Title,
          cardStep2Title, cardStep3Title, cardStep4Title, cardStep5Title, edtPromo,
          imgAddContact, imgBack, imgPromoIcon, llContent, llPaymentMode, llStep1, llStep1Title,
          llStep2, llStep2Title, llStep3, llStep3Title, llStep4, llStep4Title, llStep5,
          llStep5Title, materialPaymentMode, reclCategories, txtStep1Continue, txtStep2Continue,
          txtStep3Continue, txtStep4Continue, txtStep5Continue);
    }
    // Example: if the layout has no txtStep3Continue, every earlier lookup succeeds, id is left at
    // R.id.txtStep3Continue, and getResourceName returns a name of the form
    // package:id/txtStep3Continue for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails immediately at bind time instead of surfacing later as a null field, so
    // no field is ever null once construction succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
