/*
 * Gives typed access to the views of the document-upload bottom sheet layout, one final field per
 * view. Either inflate overload ends in bind, which looks up every required view under the root
 * and either builds the object or throws, naming the first ID it could not find. The private
 * constructor only stores what bind found, so a returned instance always has every field set.
 * After construction nothing here changes, and the binding never reads or writes the views'
 * contents; callers do that through the public fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class BottomsheetDocumentuploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ProgressBar progressCorporateLimit;

  @NonNull
  public final ProgressBar progressDepartmentLimit;

  @NonNull
  public final ProgressBar progressRiderLimit;

  /**
   * rdbCamera, rdbImage and rdbPDF are kept apart from rdgGroup. bind only checks that each ID
   * exists somewhere under the root; it does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rdbCamera;

  @NonNull
  public final RadioButton rdbImage;

  @NonNull
  public final RadioButton rdbPDF;

  @NonNull
  public final RadioGroup rdgGroup;

  /**
   * The three spinner fields have the MaterialBetterSpinner type from the betterspinner library. A
   * view found under one of these IDs with a different class makes bind fail with a
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final MaterialBetterSpinner spnDocumentDetails;

  @NonNull
  public final MaterialBetterSpinner spnDocumentType;

  @NonNull
  public final TextView txtCorporateLimit;

  @NonNull
  public final TextView txtDepartmentLimit;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUsage;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the views
   * it receives without checks of its own and relies on bind having already rejected every null
   * lookup.
   */
  private BottomsheetDocumentuploadBinding(@NonNull ScrollView rootView, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull LinearLayout llActions,
      @NonNull ProgressBar progressCorporateLimit, @NonNull ProgressBar progressDepartmentLimit,
      @NonNull ProgressBar progressRiderLimit, @NonNull RadioButton rdbCamera,
      @NonNull RadioButton rdbImage, @NonNull RadioButton rdbPDF, @NonNull RadioGroup rdgGroup,
      @NonNull MaterialBetterSpinner spnDepartment,
      @NonNull MaterialBetterSpinner spnDocumentDetails,
      @NonNull MaterialBetterSpinner spnDocumentType, @NonNull TextView txtCorporateLimit,
      @NonNull TextView txtDepartmentLimit, @NonNull TextView txtDismiss, @NonNull TextView txtError,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtTitle,
      @NonNull TextView txtUsage) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.llActions = llActions;
    this.progressCorporateLimit = progressCorporateLimit;
    this.progressDepartmentLimit = progressDepartmentLimit;
    this.progressRiderLimit = progressRiderLimit;
    this.rdbCamera = rdbCamera;
    this.rdbImage = rdbImage;
    this.rdbPDF = rdbPDF;
    this.rdgGroup = rdgGroup;
    this.spnDepartment = spnDepartment;
    this.spnDocumentDetails = spnDocumentDetails;
    this.spnDocumentType = spnDocumentType;
    this.txtCorporateLimit = txtCorporateLimit;
    this.txtDepartmentLimit = txtDepartmentLimit;
    this.txtDismiss = txtDismiss;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
    this.txtUsage = txtUsage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from the XML are therefore not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static BottomsheetDocumentuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDocumentuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, but it still receives parent so it can build
    // layout parameters for the root. The attach step happens on the next lines and only when
    // asked for. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_documentupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 21 views under rootView in the same order as the fields, stopping at the first
   * one that is absent. For example, if rdbImage is missing, the lookups for cardProceed through
   * rdbCamera succeed, id then holds R.id.rdbImage when the break runs, and the views already
   * found are discarded.
   */
  @NonNull
  public static BottomsheetDocumentuploadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return at its end. Reaching
    // the statements after the block therefore always means a required view was absent.
    missingId: {
      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.progressCorporateLimit;
      ProgressBar progressCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressCorporateLimit == null) {
        break missingId;
      }

      id = R.id.progressDepartmentLimit;
      ProgressBar progressDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.progressRiderLimit;
      ProgressBar progressRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderLimit == null) {
        break missingId;
      }

      id = R.id.rdbCamera;
      RadioButton rdbCamera = ViewBindings.findChildViewById(rootView, id);
      if (rdbCamera == null) {
        break missingId;
      }

      id = R.id.rdbImage;
      RadioButton rdbImage = ViewBindings.findChildViewById(rootView, id);
      if (rdbImage == null) {
        break missingId;
      }

      id = R.id.rdbPDF;
      RadioButton rdbPDF = ViewBindings.findChildViewById(rootView, id);
      if (rdbPDF == null) {
        break missingId;
      }

      id = R.id.rdgGroup;
      RadioGroup rdgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdgGroup == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.spnDocumentDetails;
      MaterialBetterSpinner spnDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnDocumentDetails == null) {
        break missingId;
      }

      id = R.id.spnDocumentType;
      MaterialBetterSpinner spnDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spnDocumentType == null) {
        break missingId;
      }

      id = R.id.txtCorporateLimit;
      TextView txtCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateLimit == null) {
        break missingId;
      }

      id = R.id.txtDepartmentLimit;
      TextView txtDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUsage;
      TextView txtUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtUsage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. A different root type that still
      // contains all 21 IDs ends in a ClassCastException here.
      return new BottomsheetDocumentuploadBinding((ScrollView) rootView, cardProceed, cardProgressBar,
          llActions, progressCorporateLimit, progressDepartmentLimit, progressRiderLimit, rdbCamera,
          rdbImage, rdbPDF, rdgGroup, spnDepartment, spnDocumentDetails, spnDocumentType,
          txtCorporateLimit, txtDepartmentLimit, txtDismiss, txtError, txtMessage, txtOkay, txtTitle,
          txtUsage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // The failure is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
