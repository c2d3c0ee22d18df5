/*
 * Gives typed access to the views of the lba layout, whose root is a ScrollView. Callers either go
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * tree straight to bind. bind looks up every one of the 37 view ids and throws a
 * NullPointerException naming the first id it cannot find. Only after all lookups succeed does it
 * call the private constructor, so an instance exists only when every field holds a view. The
 * fields are final and point at the views inside the inflated tree, so calls made through them act
 * on what is on screen.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

/**
 * Satisfies the ViewBinding contract by returning the root as a ScrollView rather than a plain
 * View, so callers need no cast.
 */
public final class LbaBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind. bind casts it to ScrollView, so the lba layout's top
   * element must be a ScrollView or bind throws ClassCastException, and it does so only after all
   * lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public and final, like every view field below: callers read them directly, and none can be
   * swapped for another view after construction.
   */
  @NonNull
  public final Button btnUganda1;

  @NonNull
  public final Button btnUganda2;

  @NonNull
  public final Button btnUganda3;

  @NonNull
  public final Button btnUganda4;

  @NonNull
  public final Button buttonPayAirtimeAmount;

  @NonNull
  public final Button buttonSambazaFifty;

  @NonNull
  public final Button buttonSambazaFiveHundred;

  @NonNull
  public final Button buttonSambazaHundred;

  @NonNull
  public final Button buttonSambazaTwoFifty;

  @NonNull
  public final EditText editTextBuyAirtimePassword;

  @NonNull
  public final ImageView imageViewAirtel;

  @NonNull
  public final ImageView imageViewOrange;

  @NonNull
  public final ImageView imageViewSafaricom;

  @NonNull
  public final ImageView imgAfricelUganda;

  @NonNull
  public final ImageView imgAirtelUganda;

  @NonNull
  public final ImageView imgMTNUganda;

  @NonNull
  public final ImageView imgSmileyAmount;

  @NonNull
  public final ImageView imgSmileyAmount2;

  @NonNull
  public final ImageView imgUTLUganda;

  @NonNull
  public final LinearLayout llKenya;

  @NonNull
  public final RelativeLayout llKenyaAmounts;

  @NonNull
  public final LinearLayout llUganda;

  @NonNull
  public final RelativeLayout llUgandaAmounts;

  @NonNull
  public final TableRow tablerow;

  @NonNull
  public final TableRow tablerow2;

  @NonNull
  public final EditText textAirtimeAmount;

  @NonNull
  public final EditText textAirtimeNumber;

  /**
   * The seven tick image fields are only exposed here; this class never changes their visibility,
   * image or any other state, so that is left to whoever holds the binding.
   */
  @NonNull
  public final ImageView tickAfricellUganda;

  @NonNull
  public final ImageView tickAirtel;

  @NonNull
  public final ImageView tickAirtelUganda;

  @NonNull
  public final ImageView tickMTNUganda;

  @NonNull
  public final ImageView tickOrange;

  @NonNull
  public final ImageView tickSafaricom;

  @NonNull
  public final ImageView tickUTLUganda;

  /**
   * Txt is a view class from the project's utils package. The view under each of these three ids
   * must be a Txt, because the generic lookup result is cast to Txt when it is assigned in bind.
   */
  @NonNull
  public final Txt txtBalance;

  @NonNull
  public final Txt txtDiscount;

  @NonNull
  public final Txt txtLittleBalance;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores its arguments
   * without checking them and relies on bind having already rejected every null.
   */
  private LbaBinding(@NonNull ScrollView rootView, @NonNull Button btnUganda1,
      @NonNull Button btnUganda2, @NonNull Button btnUganda3, @NonNull Button btnUganda4,
      @NonNull Button buttonPayAirtimeAmount, @NonNull Button buttonSambazaFifty,
      @NonNull Button buttonSambazaFiveHundred, @NonNull Button buttonSambazaHundred,
      @NonNull Button buttonSambazaTwoFifty, @NonNull EditText editTextBuyAirtimePassword,
      @NonNull ImageView imageViewAirtel, @NonNull ImageView imageViewOrange,
      @NonNull ImageView imageViewSafaricom, @NonNull ImageView imgAfricelUganda,
      @NonNull ImageView imgAirtelUganda, @NonNull ImageView imgMTNUganda,
      @NonNull ImageView imgSmileyAmount, @NonNull ImageView imgSmileyAmount2,
      @NonNull ImageView imgUTLUganda, @NonNull LinearLayout llKenya,
      @NonNull RelativeLayout llKenyaAmounts, @NonNull LinearLayout llUganda,
      @NonNull RelativeLayout llUgandaAmounts, @NonNull TableRow tablerow,
      @NonNull TableRow tablerow2, @NonNull EditText textAirtimeAmount,
      @NonNull EditText textAirtimeNumber, @NonNull ImageView tickAfricellUganda,
      @NonNull ImageView tickAirtel, @NonNull ImageView tickAirtelUganda,
      @NonNull ImageView tickMTNUganda, @NonNull ImageView tickOrange,
      @NonNull ImageView tickSafaricom, @NonNull ImageView tickUTLUganda, @NonNull Txt txtBalance,
      @NonNull Txt txtDiscount, @NonNull Txt txtLittleBalance) {
    this.rootView = rootView;
    this.btnUganda1 = btnUganda1;
    this.btnUganda2 = btnUganda2;
    this.btnUganda3 = btnUganda3;
    this.btnUganda4 = btnUganda4;
    this.buttonPayAirtimeAmount = buttonPayAirtimeAmount;
    this.buttonSambazaFifty = buttonSambazaFifty;
    this.buttonSambazaFiveHundred = buttonSambazaFiveHundred;
    this.buttonSambazaHundred = buttonSambazaHundred;
    this.buttonSambazaTwoFifty = buttonSambazaTwoFifty;
    this.editTextBuyAirtimePassword = editTextBuyAirtimePassword;
    this.imageViewAirtel = imageViewAirtel;
    this.imageViewOrange = imageViewOrange;
    this.imageViewSafaricom = imageViewSafaricom;
    this.imgAfricelUganda = imgAfricelUganda;
    this.imgAirtelUganda = imgAirtelUganda;
    this.imgMTNUganda = imgMTNUganda;
    this.imgSmileyAmount = imgSmileyAmount;
    this.imgSmileyAmount2 = imgSmileyAmount2;
    this.imgUTLUganda = imgUTLUganda;
    this.llKenya = llKenya;
    this.llKenyaAmounts = llKenyaAmounts;
    this.llUganda = llUganda;
    this.llUgandaAmounts = llUgandaAmounts;
    this.tablerow = tablerow;
    this.tablerow2 = tablerow2;
    this.textAirtimeAmount = textAirtimeAmount;
    this.textAirtimeNumber = textAirtimeNumber;
    this.tickAfricellUganda = tickAfricellUganda;
    this.tickAirtel = tickAirtel;
    this.tickAirtelUganda = tickAirtelUganda;
    this.tickMTNUganda = tickMTNUganda;
    this.tickOrange = tickOrange;
    this.tickSafaricom = tickSafaricom;
    this.tickUTLUganda = tickUTLUganda;
    this.txtBalance = txtBalance;
    this.txtDiscount = txtDiscount;
    this.txtLittleBalance = txtLittleBalance;
  }

  /**
   * Returns the same view that was passed to bind. After the one-argument inflate, this view has
   * no parent until the caller adds it to a hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static LbaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, LayoutInflater
    // would return parent instead of the new root, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.lba, parent, false);
    // When attachToParent is true, parent must be non-null. addView appends the root as parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LbaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // missingId labels a plain block, not a loop. Each break jumps past the return to the throw
    // below, and the block's last statement is a return, so the throw is reached only through a
    // break.
    missingId: {
      // Lookups run in alphabetical order of field name. When several ids are missing, only the
      // first in that order is reported: with btnUganda3 and tickOrange both absent, the message
      // names btnUganda3.
      id = R.id.btnUganda1;
      // If a view has this id but a different class, it passes the null check and fails with a
      // ClassCastException on this assignment instead. The same holds for every lookup below.
      Button btnUganda1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUganda1 == null) {
        break missingId;
      }

      id = R.id.btnUganda2;
      Button btnUganda2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUganda2 == null) {
        break missingId;
      }

      id = R.id.btnUganda3;
      Button btnUganda3 = ViewBindings.findChildViewById(rootView, id);
      if (btnUganda3 == null) {
        break missingId;
      }

      id = R.id.btnUganda4;
      Button btnUganda4 = ViewBindings.findChildViewById(rootView, id);
      if (btnUganda4 == null) {
        break missingId;
      }

      id = R.id.buttonPayAirtimeAmount;
      Button buttonPayAirtimeAmount = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayAirtimeAmount == null) {
        break missingId;
      }

      id = R.id.buttonSambazaFifty;
      Button buttonSambazaFifty = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaFifty == null) {
        break missingId;
      }

      id = R.id.buttonSambazaFiveHundred;
      Button buttonSambazaFiveHundred = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaFiveHundred == null) {
        break missingId;
      }

      id = R.id.buttonSambazaHundred;
      Button buttonSambazaHundred = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaHundred == null) {
        break missingId;
      }

      id = R.id.buttonSambazaTwoFifty;
      Button buttonSambazaTwoFifty = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaTwoFifty == null) {
        break missingId;
      }

      id = R.id.editTextBuyAirtimePassword;
      EditText editTextBuyAirtimePassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuyAirtimePassword == null) {
        break missingId;
      }

      id = R.id.imageViewAirtel;
      ImageView imageViewAirtel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAirtel == null) {
        break missingId;
      }

      id = R.id.imageViewOrange;
      ImageView imageViewOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrange == null) {
        break missingId;
      }

      id = R.id.imageViewSafaricom;
      ImageView imageViewSafaricom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSafaricom == null) {
        break missingId;
      }

      id = R.id.imgAfricelUganda;
      ImageView imgAfricelUganda = ViewBindings.findChildViewById(rootView, id);
      if (imgAfricelUganda == null) {
        break missingId;
      }

      id = R.id.imgAirtelUganda;
      ImageView imgAirtelUganda = ViewBindings.findChildViewById(rootView, id);
      if (imgAirtelUganda == null) {
        break missingId;
      }

      id = R.id.imgMTNUganda;
      ImageView imgMTNUganda = ViewBindings.findChildViewById(rootView, id);
      if (imgMTNUganda == null) {
        break missingId;
      }

      id = R.id.imgSmileyAmount;
      ImageView imgSmileyAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgSmileyAmount == null) {
        break missingId;
      }

      id = R.id.imgSmileyAmount2;
      ImageView imgSmileyAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmileyAmount2 == null) {
        break missingId;
      }

      id = R.id.imgUTLUganda;
      ImageView imgUTLUganda = ViewBindings.findChildViewById(rootView, id);
      if (imgUTLUganda == null) {
        break missingId;
      }

      id = R.id.llKenya;
      LinearLayout llKenya = ViewBindings.findChildViewById(rootView, id);
      if (llKenya == null) {
        break missingId;
      }

      id = R.id.llKenyaAmounts;
      RelativeLayout llKenyaAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llKenyaAmounts == null) {
        break missingId;
      }

      id = R.id.llUganda;
      LinearLayout llUganda = ViewBindings.findChildViewById(rootView, id);
      if (llUganda == null) {
        break missingId;
      }

      id = R.id.llUgandaAmounts;
      RelativeLayout llUgandaAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llUgandaAmounts == null) {
        break missingId;
      }

      id = R.id.tablerow;
      TableRow tablerow = ViewBindings.findChildViewById(rootView, id);
      if (tablerow == null) {
        break missingId;
      }

      id = R.id.tablerow2;
      TableRow tablerow2 = ViewBindings.findChildViewById(rootView, id);
      if (tablerow2 == null) {
        break missingId;
      }

      id = R.id.textAirtimeAmount;
      EditText textAirtimeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAirtimeAmount == null) {
        break missingId;
      }

      id = R.id.textAirtimeNumber;
      EditText textAirtimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAirtimeNumber == null) {
        break missingId;
      }

      id = R.id.tickAfricellUganda;
      ImageView tickAfricellUganda = ViewBindings.findChildViewById(rootView, id);
      if (tickAfricellUganda == null) {
        break missingId;
      }

      id = R.id.tickAirtel;
      ImageView tickAirtel = ViewBindings.findChildViewById(rootView, id);
      if (tickAirtel == null) {
        break missingId;
      }

      id = R.id.tickAirtelUganda;
      ImageView tickAirtelUganda = ViewBindings.findChildViewById(rootView, id);
      if (tickAirtelUganda == null) {
        break missingId;
      }

      id = R.id.tickMTNUganda;
      ImageView tickMTNUganda = ViewBindings.findChildViewById(rootView, id);
      if (tickMTNUganda == null) {
        break missingId;
      }

      id = R.id.tickOrange;
      ImageView tickOrange = ViewBindings.findChildViewById(rootView, id);
      if (tickOrange == null) {
        break missingId;
      }

      id = R.id.tickSafaricom;
      ImageView tickSafaricom = ViewBindings.findChildViewById(rootView, id);
      if (tickSafaricom == null) {
        break missingId;
      }

      id = R.id.tickUTLUganda;
      ImageView tickUTLUganda = ViewBindings.findChildViewById(rootView, id);
      if (tickUTLUganda == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      Txt txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      Txt txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtLittleBalance;
      Txt txtLittleBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLittleBalance == null) {
        break missingId;
      }

      // Every argument here is non-null because each lookup above either succeeded or broke out.
      // The ScrollView cast of rootView is the last check that can fail.
      return new LbaBinding((ScrollView) rootView, btnUganda1, btnUganda2, btnUganda3, btnUganda4,
          buttonPayAirtimeAmount, buttonSambazaFifty, buttonSambazaFiveHundred, buttonSambazaHundred,
          buttonSambazaTwoFifty, editTextBuyAirtimePassword, imageViewAirtel, imageViewOrange,
          imageViewSafaricom, imgAfricelUganda, imgAirtelUganda, imgMTNUganda, imgSmileyAmount,
          imgSmileyAmount2, imgUTLUganda, llKenya, llKenyaAmounts, llUganda, llUgandaAmounts,
          tablerow, tablerow2, textAirtimeAmount, textAirtimeNumber, tickAfricellUganda, tickAirtel,
          tickAirtelUganda, tickMTNUganda, tickOrange, tickSafaricom, tickUTLUganda, txtBalance,
          txtDiscount, txtLittleBalance);
    }
    // Reached only through a break. The numeric id becomes its resource name, such as
    // com.norvebex.littlecabrider:id/btnUganda1, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind is declared @NonNull and signals failure only by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
