/*
 * Gives typed access to the seven views of the upload-progress bottom sheet layout under a
 * ScrollView root. Both inflate overloads inflate that layout without attaching it, optionally add
 * it to a parent, and pass the root to bind. bind resolves each ID in field order and either
 * returns a fully populated instance or throws for the first ID it cannot find. Instances only
 * hold references; showing progress, file name, size or speed is left to callers.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class BottomsheetDocumentuploadProgressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * progressUpload is a plain android ProgressBar. Its range and current value come from the
   * layout XML or the caller, not from this binding.
   */
  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final TextView txtPercentageDone;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetDocumentuploadProgressBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgIcon, @NonNull ProgressBar progressUpload,
      @NonNull TextView txtFileName, @NonNull TextView txtFileSize,
      @NonNull TextView txtPercentageDone, @NonNull TextView txtSpeed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.progressUpload = progressUpload;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
    this.txtPercentageDone = txtPercentageDone;
    this.txtSpeed = txtSpeed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDocumentuploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDocumentuploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root. Attaching
    // happens below, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_documentupload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order, from imgIcon to txtTitle. Because each lookup writes id before it
   * searches, a layout that lacks only txtSpeed fails with that ID's name, even though the six
   * earlier views were found.
   */
  @NonNull
  public static BottomsheetDocumentuploadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progressUpload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txtPercentageDone;
      TextView txtPercentageDone = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageDone == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // ScrollView, or a ClassCastException is thrown here.
      return new BottomsheetDocumentuploadProgressBinding((ScrollView) rootView, imgIcon,
          progressUpload, txtFileName, txtFileSize, txtPercentageDone, txtSpeed, txtTitle);
    }
    // Converts the last ID tried into its resource name for the message, then throws an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
