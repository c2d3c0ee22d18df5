/*
 * Gives typed access to the views of layout_start_screen under its LinearLayout root: an
 * AVLoadingIndicatorView from the com.wang.avi library, an ImageView, three LinearLayout sections
 * and three Txt views. Inflating goes through inflate, which builds the tree and defers to bind;
 * bind can also be called directly on a tree inflated elsewhere. bind resolves the eight ids one
 * after another and constructs the binding only when all exist. Otherwise it throws, naming the
 * first absent id. A binding keeps no state beyond these final references.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutStartScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under avSubmitting must be an AVLoadingIndicatorView or a subclass, or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final LinearLayout layoutHeadingMessage;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final LinearLayout layoutStartRiding;

  /**
   * This field and the next two are typed as Txt, so the layout must use that class for all three
   * ids.
   */
  @NonNull
  public final Txt textViewSignup;

  @NonNull
  public final Txt textViewStartRiding;

  @NonNull
  public final Txt textViewTagLine;

  private LayoutStartScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull ImageView imgSlide,
      @NonNull LinearLayout layoutHeadingMessage, @NonNull LinearLayout layoutLogo,
      @NonNull LinearLayout layoutStartRiding, @NonNull Txt textViewSignup,
      @NonNull Txt textViewStartRiding, @NonNull Txt textViewTagLine) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.imgSlide = imgSlide;
    this.layoutHeadingMessage = layoutHeadingMessage;
    this.layoutLogo = layoutLogo;
    this.layoutStartRiding = layoutStartRiding;
    this.textViewSignup = textViewSignup;
    this.textViewStartRiding = textViewStartRiding;
    this.textViewTagLine = textViewTagLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static LayoutStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the root in a hierarchy and supplies
    // its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; with attachToRoot false the inflater returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_start_screen, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return with id left on the failed lookup. Example: with avSubmitting and
    // imgSlide present but layoutHeadingMessage absent, the third check breaks, id is
    // R.id.layoutHeadingMessage, and the remaining five lookups never run.
    missingId: {
      id = R.id.avSubmitting;
      // findChildViewById searches the children of rootView, not rootView itself, and casts what
      // it finds to the local's type.
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.layoutHeadingMessage;
      LinearLayout layoutHeadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadingMessage == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layoutStartRiding;
      LinearLayout layoutStartRiding = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartRiding == null) {
        break missingId;
      }

      id = R.id.textViewSignup;
      Txt textViewSignup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignup == null) {
        break missingId;
      }

      id = R.id.textViewStartRiding;
      Txt textViewStartRiding = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartRiding == null) {
        break missingId;
      }

      id = R.id.textViewTagLine;
      Txt textViewTagLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagLine == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast needs the root element to be a
      // LinearLayout.
      return new LayoutStartScreenBinding((LinearLayout) rootView, avSubmitting, imgSlide,
          layoutHeadingMessage, layoutLogo, layoutStartRiding, textViewSignup, textViewStartRiding,
          textViewTagLine);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
