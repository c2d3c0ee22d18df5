/*
 * Wraps a bottomlist_history tree: a LinearLayout root with a button, six radio buttons, a radio
 * group and three text views. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the eleven children by ID in a fixed order and either throws naming the first one
 * absent or builds a binding whose fields never change. Callers then read the public final fields
 * directly. The binding sets no listeners and does not itself connect the radio buttons to
 * rdgGroup.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * A view binding for {@link android.view.View} instances inflated from {@link R.layout
 * bottomlist_history}.
 */
public final class BottomlistHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton rdApproveHighValue;

  @NonNull
  public final RadioButton rdbAddComment;

  @NonNull
  public final RadioButton rdbBlockDriver;

  @NonNull
  public final RadioButton rdbContactSupport;

  @NonNull
  public final RadioButton rdbDownloadPDF;

  @NonNull
  public final RadioButton rdbResendInvoice;

  /**
   * Looked up by its own ID, separately from the six radio buttons, which are each resolved by
   * their own IDs.
   */
  @NonNull
  public final RadioGroup rdgGroup;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, after finding every argument non-null.
   */
  private BottomlistHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RadioButton rdApproveHighValue, @NonNull RadioButton rdbAddComment,
      @NonNull RadioButton rdbBlockDriver, @NonNull RadioButton rdbContactSupport,
      @NonNull RadioButton rdbDownloadPDF, @NonNull RadioButton rdbResendInvoice,
      @NonNull RadioGroup rdgGroup, @NonNull TextView txtClose, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rdApproveHighValue = rdApproveHighValue;
    this.rdbAddComment = rdbAddComment;
    this.rdbBlockDriver = rdbBlockDriver;
    this.rdbContactSupport = rdbContactSupport;
    this.rdbDownloadPDF = rdbDownloadPDF;
    this.rdbResendInvoice = rdbResendInvoice;
    this.rdgGroup = rdgGroup;
    this.txtClose = txtClose;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomlistHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomlistHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent. The parent, when
    // given, still supplies the type of the root's layout params.
    View root = inflater.inflate(R.layout.bottomlist_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomlistHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed check below breaks out of this block, skipping the return and leaving id set to
    // the lookup that failed.
    missingId: {
      // The lookup order sets which ID is reported when several are missing. For example, if both
      // rdbAddComment and txtTitle are absent, the message names rdbAddComment, because it is
      // checked third and txtTitle last.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rdApproveHighValue;
      RadioButton rdApproveHighValue = ViewBindings.findChildViewById(rootView, id);
      if (rdApproveHighValue == null) {
        break missingId;
      }

      id = R.id.rdbAddComment;
      RadioButton rdbAddComment = ViewBindings.findChildViewById(rootView, id);
      if (rdbAddComment == null) {
        break missingId;
      }

      id = R.id.rdbBlockDriver;
      RadioButton rdbBlockDriver = ViewBindings.findChildViewById(rootView, id);
      if (rdbBlockDriver == null) {
        break missingId;
      }

      id = R.id.rdbContactSupport;
      RadioButton rdbContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (rdbContactSupport == null) {
        break missingId;
      }

      id = R.id.rdbDownloadPDF;
      RadioButton rdbDownloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (rdbDownloadPDF == null) {
        break missingId;
      }

      id = R.id.rdbResendInvoice;
      RadioButton rdbResendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rdbResendInvoice == null) {
        break missingId;
      }

      id = R.id.rdgGroup;
      RadioGroup rdgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgGroup == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // eleven children were found.
      return new BottomlistHistoryBinding((LinearLayout) rootView, btnSubmit, rdApproveHighValue,
          rdbAddComment, rdbBlockDriver, rdbContactSupport, rdbDownloadPDF, rdbResendInvoice,
          rdgGroup, txtClose, txtMessage, txtTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
