/*
 * Wraps one inflated copy of the activity_credit_info_status layout and holds typed references to
 * 30 of its descendant views, plus the root ConstraintLayout. Both inflate overloads end in bind,
 * which is the only path that constructs an instance. bind looks up every id in a fixed order, and
 * the first one it cannot find stops the run with an exception. Because of that, an instance
 * exists only when every field refers to a real view. The object keeps no state besides these
 * final references, so it can be read from freely once it has been created.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.github.anastr.speedviewlib.SpeedView;

public final class ActivityCreditInfoStatusBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the very view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found among the root's descendants. It is a separate object
   * from rootView, even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout clCreditScoreReason;

  /**
   * Declared as a plain View, so bind accepts any widget class the layout uses for dvScore.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View dvScore;

  @NonNull
  public final ImageView imageView129;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imgBackCreditInfoStatus;

  @NonNull
  public final ImageView imgCreditInfoStatus;

  /**
   * The library's SpeedView type is enforced where bind assigns it. If the layout puts a different
   * class under this id, bind fails with ClassCastException rather than returning a binding.
   */
  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView txtCreditInfoStatus;

  @NonNull
  public final TextView txtCreditInfoStatusTitle;

  @NonNull
  public final TextView txtCreditScoreNarration;

  @NonNull
  public final TextView txtNoCreditScore;

  @NonNull
  public final TextView txtScoreAverage;

  @NonNull
  public final TextView txtScoreAverageGrade;

  @NonNull
  public final TextView txtScoreExcellent;

  @NonNull
  public final TextView txtScoreExcellentGrade;

  @NonNull
  public final TextView txtScoreFair;

  @NonNull
  public final TextView txtScoreFairGrade;

  @NonNull
  public final TextView txtScoreGood;

  @NonNull
  public final TextView txtScoreGoodGrade;

  @NonNull
  public final TextView txtScoreLow;

  @NonNull
  public final TextView txtScoreLowGrade;

  @NonNull
  public final TextView txtScoreNoGrade;

  @NonNull
  public final TextView txtStatusScore;

  private ActivityCreditInfoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditScoreReason, @NonNull View dvScore,
      @NonNull ImageView imageView129, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull ImageView imgBackCreditInfoStatus, @NonNull ImageView imgCreditInfoStatus,
      @NonNull SpeedView speedView, @NonNull TextView textView28, @NonNull TextView textView33,
      @NonNull TextView textView37, @NonNull TextView txtCreditInfoStatus,
      @NonNull TextView txtCreditInfoStatusTitle, @NonNull TextView txtCreditScoreNarration,
      @NonNull TextView txtNoCreditScore, @NonNull TextView txtScoreAverage,
      @NonNull TextView txtScoreAverageGrade, @NonNull TextView txtScoreExcellent,
      @NonNull TextView txtScoreExcellentGrade, @NonNull TextView txtScoreFair,
      @NonNull TextView txtScoreFairGrade, @NonNull TextView txtScoreGood,
      @NonNull TextView txtScoreGoodGrade, @NonNull TextView txtScoreLow,
      @NonNull TextView txtScoreLowGrade, @NonNull TextView txtScoreNoGrade,
      @NonNull TextView txtStatusScore) {
    // Each parameter is stored in the field of the same name. The order of the assignments has no
    // effect, because nothing reads the fields during construction.
    this.rootView = rootView;
    this.clCreditScoreReason = clCreditScoreReason;
    this.dvScore = dvScore;
    this.imageView129 = imageView129;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imgBackCreditInfoStatus = imgBackCreditInfoStatus;
    this.imgCreditInfoStatus = imgCreditInfoStatus;
    this.speedView = speedView;
    this.textView28 = textView28;
    this.textView33 = textView33;
    this.textView37 = textView37;
    this.txtCreditInfoStatus = txtCreditInfoStatus;
    this.txtCreditInfoStatusTitle = txtCreditInfoStatusTitle;
    this.txtCreditScoreNarration = txtCreditScoreNarration;
    this.txtNoCreditScore = txtNoCreditScore;
    this.txtScoreAverage = txtScoreAverage;
    this.txtScoreAverageGrade = txtScoreAverageGrade;
    this.txtScoreExcellent = txtScoreExcellent;
    this.txtScoreExcellentGrade = txtScoreExcellentGrade;
    this.txtScoreFair = txtScoreFair;
    this.txtScoreFairGrade = txtScoreFairGrade;
    this.txtScoreGood = txtScoreGood;
    this.txtScoreGoodGrade = txtScoreGoodGrade;
    this.txtScoreLow = txtScoreLow;
    this.txtScoreLowGrade = txtScoreLowGrade;
    this.txtScoreNoGrade = txtScoreNoGrade;
    this.txtStatusScore = txtStatusScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference itself. If inflate attached the root, this is the same object
    // the parent now holds.
    return rootView;
  }

  @NonNull
  public static ActivityCreditInfoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is therefore inflated without a parent to generate
    // its LayoutParams, and it is never added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditInfoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so it can supply LayoutParams for the root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_credit_info_status, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added. If an id is then missing, the exception is
    // thrown while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreditInfoStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past this labeled block, with id still holding the lookup that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.clCreditScoreReason;
      // findChildViewById searches the children of rootView and returns null when nothing has the
      // id. The root view itself is not matched.
      ConstraintLayout clCreditScoreReason = ViewBindings.findChildViewById(rootView, id);
      if (clCreditScoreReason == null) {
        break missingId;
      }

      id = R.id.dvScore;
      View dvScore = ViewBindings.findChildViewById(rootView, id);
      if (dvScore == null) {
        break missingId;
      }

      id = R.id.imageView129;
      ImageView imageView129 = ViewBindings.findChildViewById(rootView, id);
      if (imageView129 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imgBackCreditInfoStatus;
      ImageView imgBackCreditInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCreditInfoStatus == null) {
        break missingId;
      }

      id = R.id.imgCreditInfoStatus;
      ImageView imgCreditInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditInfoStatus == null) {
        break missingId;
      }

      id = R.id.speedView;
      // The generic lookup is cast to SpeedView at this assignment. A view of another class under
      // speedView throws here, before the null check runs.
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoStatus;
      TextView txtCreditInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoStatus == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoStatusTitle;
      TextView txtCreditInfoStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoStatusTitle == null) {
        break missingId;
      }

      id = R.id.txtCreditScoreNarration;
      TextView txtCreditScoreNarration = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditScoreNarration == null) {
        break missingId;
      }

      id = R.id.txtNoCreditScore;
      TextView txtNoCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCreditScore == null) {
        break missingId;
      }

      id = R.id.txtScoreAverage;
      TextView txtScoreAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreAverage == null) {
        break missingId;
      }

      id = R.id.txtScoreAverageGrade;
      TextView txtScoreAverageGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreAverageGrade == null) {
        break missingId;
      }

      id = R.id.txtScoreExcellent;
      TextView txtScoreExcellent = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreExcellent == null) {
        break missingId;
      }

      id = R.id.txtScoreExcellentGrade;
      TextView txtScoreExcellentGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreExcellentGrade == null) {
        break missingId;
      }

      id = R.id.txtScoreFair;
      TextView txtScoreFair = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreFair == null) {
        break missingId;
      }

      id = R.id.txtScoreFairGrade;
      TextView txtScoreFairGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreFairGrade == null) {
        break missingId;
      }

      id = R.id.txtScoreGood;
      TextView txtScoreGood = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGood == null) {
        break missingId;
      }

      id = R.id.txtScoreGoodGrade;
      TextView txtScoreGoodGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGoodGrade == null) {
        break missingId;
      }

      id = R.id.txtScoreLow;
      TextView txtScoreLow = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreLow == null) {
        break missingId;
      }

      id = R.id.txtScoreLowGrade;
      TextView txtScoreLowGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreLowGrade == null) {
        break missingId;
      }

      id = R.id.txtScoreNoGrade;
      TextView txtScoreNoGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreNoGrade == null) {
        break missingId;
      }

      id = R.id.txtStatusScore;
      // This is the last lookup. Reaching the constructor below means all 30 ids were found.
      TextView txtStatusScore = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusScore == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout comes only after every lookup has succeeded. A root
      // of another layout class therefore passes all the lookups and then fails here with
      // ClassCastException.
      return new ActivityCreditInfoStatusBinding((ConstraintLayout) rootView, clCreditScoreReason,
          dvScore, imageView129, imageView25, imageView26, imageView27, imageView28, imageView29,
          imgBackCreditInfoStatus, imgCreditInfoStatus, speedView, textView28, textView33,
          textView37, txtCreditInfoStatus, txtCreditInfoStatusTitle, txtCreditScoreNarration,
          txtNoCreditScore, txtScoreAverage, txtScoreAverageGrade, txtScoreExcellent,
          txtScoreExcellentGrade, txtScoreFair, txtScoreFairGrade, txtScoreGood, txtScoreGoodGrade,
          txtScoreLow, txtScoreLowGrade, txtScoreNoGrade, txtStatusScore);
    }
    // Converts the failing id into its full resource name of the form package:id/entry. For
    // example, if txtStatusScore is absent, the name ends in id/txtStatusScore.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as an unchecked NullPointerException whose message carries that
    // resource name, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
