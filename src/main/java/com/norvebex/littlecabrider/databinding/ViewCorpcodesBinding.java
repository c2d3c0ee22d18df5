/*
 * Holds typed references to the views of the view_corpcodes layout, whose root is a LinearLayout.
 * Both inflate methods inflate that layout and hand its root to bind, and a caller with an already
 * inflated root can call bind directly. bind looks up fourteen child views by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Only when every lookup
 * succeeds does it call the private constructor, so every public field is set once and is non-null
 * for the life of the instance.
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

public final class ViewCorpcodesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Txt codeCorpid;

  @NonNull
  public final Txt codeDesc;

  @NonNull
  public final Txt codeId;

  @NonNull
  public final Txt codeName;

  @NonNull
  public final Txt codeType;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from an id lookup,
   * so any change made through this field applies to the whole layout.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final Txt subtitle;

  @NonNull
  public final Txt title;

  @NonNull
  public final Txt txtIsFav;

  @NonNull
  public final Txt txtLat;

  @NonNull
  public final Txt txtLong;

  @NonNull
  public final Txt txtPlaceId;

  /**
   * Private, so within this class bind is the only caller, and it runs only after all fourteen
   * lookups have returned non-null.
   */
  private ViewCorpcodesBinding(@NonNull LinearLayout rootView, @NonNull Txt codeCorpid,
      @NonNull Txt codeDesc, @NonNull Txt codeId, @NonNull Txt codeName, @NonNull Txt codeType,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgPlaceType, @NonNull ImageView imgWorkHome,
      @NonNull LinearLayout predictedRow, @NonNull Txt subtitle, @NonNull Txt title,
      @NonNull Txt txtIsFav, @NonNull Txt txtLat, @NonNull Txt txtLong, @NonNull Txt txtPlaceId) {
    this.rootView = rootView;
    this.codeCorpid = codeCorpid;
    this.codeDesc = codeDesc;
    this.codeId = codeId;
    this.codeName = codeName;
    this.codeType = codeType;
    this.imgFavourite = imgFavourite;
    this.imgPlaceType = imgPlaceType;
    this.imgWorkHome = imgWorkHome;
    this.predictedRow = predictedRow;
    this.subtitle = subtitle;
    this.title = title;
    this.txtIsFav = txtIsFav;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtPlaceId = txtPlaceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the root's layout_ attributes and the view is
   * not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ViewCorpcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so it uses parent only to build the root's layout params
   * and returns the layout's own root rather than parent. Attaching is then done by hand. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ViewCorpcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_corpcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorpcodesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if code_corpid and
      // code_desc are found but code_id is not, id holds R.id.code_id when the break runs, and
      // that is the name in the exception.
      id = R.id.code_corpid;
      Txt codeCorpid = ViewBindings.findChildViewById(rootView, id);
      if (codeCorpid == null) {
        break missingId;
      }

      id = R.id.code_desc;
      Txt codeDesc = ViewBindings.findChildViewById(rootView, id);
      if (codeDesc == null) {
        break missingId;
      }

      id = R.id.code_id;
      Txt codeId = ViewBindings.findChildViewById(rootView, id);
      if (codeId == null) {
        break missingId;
      }

      id = R.id.code_name;
      Txt codeName = ViewBindings.findChildViewById(rootView, id);
      if (codeName == null) {
        break missingId;
      }

      id = R.id.code_type;
      Txt codeType = ViewBindings.findChildViewById(rootView, id);
      if (codeType == null) {
        break missingId;
      }

      id = R.id.imgFavourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgPlaceType;
      ImageView imgPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceType == null) {
        break missingId;
      }

      id = R.id.imgWorkHome;
      ImageView imgWorkHome = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkHome == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout therefore
      // throws ClassCastException at this point, after the first eight lookups have passed.
      LinearLayout predictedRow = (LinearLayout) rootView;

      id = R.id.subtitle;
      Txt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtIsFav;
      Txt txtIsFav = ViewBindings.findChildViewById(rootView, id);
      if (txtIsFav == null) {
        break missingId;
      }

      id = R.id.txtLat;
      Txt txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLong;
      Txt txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txtPlaceId;
      Txt txtPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceId == null) {
        break missingId;
      }

      return new ViewCorpcodesBinding((LinearLayout) rootView, codeCorpid, codeDesc, codeId,
          codeName, codeType, imgFavourite, imgPlaceType, imgWorkHome, predictedRow, subtitle, title,
          txtIsFav, txtLat, txtLong, txtPlaceId);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
