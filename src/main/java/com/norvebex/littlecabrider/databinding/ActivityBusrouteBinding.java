/*
 * Holds typed references to the views of the activity_busroute layout, so callers reach them as
 * fields instead of looking them up by id. Both inflate overloads end in bind. bind looks up every
 * required id under the root in a fixed order. It then either builds the instance through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Because only bind calls the constructor, each public field is set once and is non-null for the
 * life of the object, and getRoot returns the same root that bind received.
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
import androidx.viewpager.widget.ViewPager;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.norvebex.littlecabrider.utils.TxtSemiBold;

public final class ActivityBusrouteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to RelativeLayout, so
   * a layout whose root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLocations;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDropOff;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPickUp;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final LinearLayout llChangeSeats;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llRoutes;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFromTime;

  @NonNull
  public final Txt txtPromoSubtitle;

  @NonNull
  public final TextView txtPromoTitle;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtSeats;

  @NonNull
  public final TxtSemiBold txtSubmit;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final Txt txtTitle;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtToTime;

  @NonNull
  public final Txt txtTrackDriver;

  @NonNull
  public final TxtBold txtTripCost;

  @NonNull
  public final ViewPager viewPagerShare;

  private ActivityBusrouteBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLocations,
      @NonNull ImageView image3, @NonNull ImageView imgAdd, @NonNull ImageView imgDropOff,
      @NonNull ImageView imgMain, @NonNull ImageView imgMinus, @NonNull ImageView imgPickUp,
      @NonNull ImageView imgPromo, @NonNull LinearLayout llChangeSeats, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llFrom, @NonNull LinearLayout llHeader, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llRoutes, @NonNull LinearLayout llTo, @NonNull TextView txtFrom,
      @NonNull TextView txtFromTime, @NonNull Txt txtPromoSubtitle, @NonNull TextView txtPromoTitle,
      @NonNull TextView txtRoute, @NonNull TextView txtSeats, @NonNull TxtSemiBold txtSubmit,
      @NonNull TextView txtTime, @NonNull Txt txtTitle, @NonNull TextView txtTo,
      @NonNull TextView txtToTime, @NonNull Txt txtTrackDriver, @NonNull TxtBold txtTripCost,
      @NonNull ViewPager viewPagerShare) {
    this.rootView = rootView;
    this.cardLocations = cardLocations;
    this.image3 = image3;
    this.imgAdd = imgAdd;
    this.imgDropOff = imgDropOff;
    this.imgMain = imgMain;
    this.imgMinus = imgMinus;
    this.imgPickUp = imgPickUp;
    this.imgPromo = imgPromo;
    this.llChangeSeats = llChangeSeats;
    this.llFooter = llFooter;
    this.llFrom = llFrom;
    this.llHeader = llHeader;
    this.llPromo = llPromo;
    this.llRoutes = llRoutes;
    this.llTo = llTo;
    this.txtFrom = txtFrom;
    this.txtFromTime = txtFromTime;
    this.txtPromoSubtitle = txtPromoSubtitle;
    this.txtPromoTitle = txtPromoTitle;
    this.txtRoute = txtRoute;
    this.txtSeats = txtSeats;
    this.txtSubmit = txtSubmit;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTo = txtTo;
    this.txtToTime = txtToTime;
    this.txtTrackDriver = txtTrackDriver;
    this.txtTripCost = txtTripCost;
    this.viewPagerShare = viewPagerShare;
  }

  /**
   * Declares RelativeLayout rather than plain View, which the ViewBinding interface allows through
   * a covariant return, so callers need no cast to use the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the view is left unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityBusrouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusrouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent type. The flag is always false so the inflater does not attach; with true it would
    // return the parent instead of the inflated RelativeLayout, which bind needs.
    View root = inflater.inflate(R.layout.activity_busroute, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate above. The view must contain
   * every id below with a matching view class and must itself be a RelativeLayout.
   */
  @NonNull
  public static ActivityBusrouteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if cardLocations is found but image3 is not, the second break
    // fires with id equal to R.id.image3 and the error names image3; the ids after it are never
    // looked up.
    missingId: {
      id = R.id.cardLocations;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of an unrelated class under this id throws ClassCastException here instead of taking
      // the break.
      CardView cardLocations = ViewBindings.findChildViewById(rootView, id);
      if (cardLocations == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDropOff;
      ImageView imgDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOff == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.llChangeSeats;
      LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSeats == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llRoutes;
      LinearLayout llRoutes = ViewBindings.findChildViewById(rootView, id);
      if (llRoutes == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFromTime;
      TextView txtFromTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTime == null) {
        break missingId;
      }

      id = R.id.txtPromoSubtitle;
      // Typed as Txt, so the layout must declare that class or a subclass under txtPromoSubtitle;
      // the same holds for the TxtSemiBold and TxtBold lookups below.
      Txt txtPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.txtPromoTitle;
      TextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTitle == null) {
        break missingId;
      }

      id = R.id.txtRoute;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txtSeats;
      TextView txtSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtSeats == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TxtSemiBold txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtToTime;
      TextView txtToTime = ViewBindings.findChildViewById(rootView, id);
      if (txtToTime == null) {
        break missingId;
      }

      id = R.id.txtTrackDriver;
      Txt txtTrackDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackDriver == null) {
        break missingId;
      }

      id = R.id.txtTripCost;
      TxtBold txtTripCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTripCost == null) {
        break missingId;
      }

      id = R.id.viewPagerShare;
      ViewPager viewPagerShare = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerShare == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The cast of rootView happens only here, so a
      // missing child is reported before a wrong root type would be.
      return new ActivityBusrouteBinding((RelativeLayout) rootView, cardLocations, image3, imgAdd,
          imgDropOff, imgMain, imgMinus, imgPickUp, imgPromo, llChangeSeats, llFooter, llFrom,
          llHeader, llPromo, llRoutes, llTo, txtFrom, txtFromTime, txtPromoSubtitle, txtPromoTitle,
          txtRoute, txtSeats, txtSubmit, txtTime, txtTitle, txtTo, txtToTime, txtTrackDriver,
          txtTripCost, viewPagerShare);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // of the form package:id/entry, so the message shows for example id/txtTripCost rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result always holds and a layout that does
    // not match these fields fails at bind time rather than at the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
