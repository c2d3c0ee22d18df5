/*
 * Binds the referral_bottom_sheet layout: a LinearLayoutCompat root with three LinearLayoutCompat
 * children and two TextViews, kept as public final fields. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves each child by ID in a fixed order and either
 * returns a fully populated holder or throws a NullPointerException for the first ID it cannot
 * find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ReferralBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llTelegram;

  @NonNull
  public final LinearLayoutCompat llWhatsapp;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  /**
   * Parameter order here must match the argument order in bind. Adding a view means adding a
   * field, a parameter, an assignment and a lookup, all kept in step.
   */
  private ReferralBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llTelegram,
      @NonNull LinearLayoutCompat llWhatsapp, @NonNull TextView txtCancel,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.llTelegram = llTelegram;
    this.llWhatsapp = llWhatsapp;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout parameters. Attachment happens below so
    // that the returned view is the sheet root and not the parent.
    View root = inflater.inflate(R.layout.referral_bottom_sheet, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The label and the later String local share the name missingId, which Java allows because
    // labels have their own namespace. Leaving the block by break skips the return and falls
    // through to the exception.
    missingId: {
      id = R.id.llMessage;
      LinearLayoutCompat llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llTelegram;
      LinearLayoutCompat llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayoutCompat llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails if the supplied root is not a
      // LinearLayoutCompat.
      return new ReferralBottomSheetBinding((LinearLayoutCompat) rootView, llMessage, llTelegram,
          llWhatsapp, txtCancel, txtMessage);
    }
    // getResourceName turns the numeric ID that failed into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
