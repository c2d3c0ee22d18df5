/*
 * Gives typed, direct access to the child views of the buy_sendmoney layout, so callers need no
 * repeated lookups. Both inflate overloads build the view tree from R.layout.buy_sendmoney and can
 * attach it to a parent, then pass the tree's root to bind. bind finds each required child by ID
 * and builds the nested toolbar binding through LayoutToolbarBinding. It calls the private
 * constructor only once every lookup has succeeded. All fields are final and set once, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot is the shared way to reach the inflated tree. Every other
 * view is exposed as a public final field that is never null.
 */
public final class BuySendmoneyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so the root element of the layout must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBuyAirtime;

  @NonNull
  public final MaterialEditText edtAirtimeAmt;

  @NonNull
  public final MaterialEditText edtPhonenumber;

  @NonNull
  public final MaterialEditText edtRecipientMessage;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final CircleImageView imgProvidersCountry;

  @NonNull
  public final ImageView imgSmileyAmount;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llChooseBank;

  @NonNull
  public final LinearLayout llChooseReceiverType;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llLimitUsage;

  @NonNull
  public final LinearLayout llReceivingNumber;

  @NonNull
  public final LinearLayout llRecipientMessage;

  @NonNull
  public final LinearLayout llSelectWallet;

  @NonNull
  public final MaterialBetterSpinner materialCountries;

  @NonNull
  public final RadioGroup radioGroupSendTo;

  @NonNull
  public final RadioButton rdbBank;

  @NonNull
  public final RadioButton rdbLittle;

  @NonNull
  public final RecyclerView reclAmounts;

  @NonNull
  public final RecyclerView reclHistory;

  @NonNull
  public final RecyclerView reclPrevPhones;

  @NonNull
  public final MaterialBetterSpinner spnFromWallet;

  @NonNull
  public final MaterialBetterSpinner spnToWallet;

  /**
   * A nested binding rather than a View. The toolbar's own views are reached through this object's
   * fields, and it is built by LayoutToolbarBinding.bind from the toolbar view found in bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBuyAirtime;

  /**
   * Declared as the project type Txt. findChildViewById is generic, so the declared type decides
   * the cast: a view with this ID of any other class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Txt txtBalance;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountLabel;

  @NonNull
  public final TextView txtHistoryLogistics;

  @NonNull
  public final TextView txtReceivingNumberLabel;

  @NonNull
  public final TextView txtRecent;

  /**
   * Private, and called only from bind after every lookup has returned non-null, which is what
   * makes the NonNull field annotations hold. The arguments are matched by position, so adding or
   * reordering a view means changing the fields, this signature and the call in bind together.
   */
  private BuySendmoneyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBuyAirtime,
      @NonNull MaterialEditText edtAirtimeAmt, @NonNull MaterialEditText edtPhonenumber,
      @NonNull MaterialEditText edtRecipientMessage, @NonNull CircleImageView imgContact,
      @NonNull CircleImageView imgProvidersCountry, @NonNull ImageView imgSmileyAmount,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llChooseBank,
      @NonNull LinearLayout llChooseReceiverType, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llLimitUsage, @NonNull LinearLayout llReceivingNumber,
      @NonNull LinearLayout llRecipientMessage, @NonNull LinearLayout llSelectWallet,
      @NonNull MaterialBetterSpinner materialCountries, @NonNull RadioGroup radioGroupSendTo,
      @NonNull RadioButton rdbBank, @NonNull RadioButton rdbLittle,
      @NonNull RecyclerView reclAmounts, @NonNull RecyclerView reclHistory,
      @NonNull RecyclerView reclPrevPhones, @NonNull MaterialBetterSpinner spnFromWallet,
      @NonNull MaterialBetterSpinner spnToWallet, @NonNull LayoutToolbarBinding toolbarBuyAirtime,
      @NonNull Txt txtBalance, @NonNull TextView txtDiscount, @NonNull TextView txtDiscountLabel,
      @NonNull TextView txtHistoryLogistics, @NonNull TextView txtReceivingNumberLabel,
      @NonNull TextView txtRecent) {
    this.rootView = rootView;
    this.buttonBuyAirtime = buttonBuyAirtime;
    this.edtAirtimeAmt = edtAirtimeAmt;
    this.edtPhonenumber = edtPhonenumber;
    this.edtRecipientMessage = edtRecipientMessage;
    this.imgContact = imgContact;
    this.imgProvidersCountry = imgProvidersCountry;
    this.imgSmileyAmount = imgSmileyAmount;
    this.llAmount = llAmount;
    this.llChooseBank = llChooseBank;
    this.llChooseReceiverType = llChooseReceiverType;
    this.llDiscount = llDiscount;
    this.llLimitUsage = llLimitUsage;
    this.llReceivingNumber = llReceivingNumber;
    this.llRecipientMessage = llRecipientMessage;
    this.llSelectWallet = llSelectWallet;
    this.materialCountries = materialCountries;
    this.radioGroupSendTo = radioGroupSendTo;
    this.rdbBank = rdbBank;
    this.rdbLittle = rdbLittle;
    this.reclAmounts = reclAmounts;
    this.reclHistory = reclHistory;
    this.reclPrevPhones = reclPrevPhones;
    this.spnFromWallet = spnFromWallet;
    this.spnToWallet = spnToWallet;
    this.toolbarBuyAirtime = toolbarBuyAirtime;
    this.txtBalance = txtBalance;
    this.txtDiscount = txtDiscount;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtHistoryLogistics = txtHistoryLogistics;
    this.txtReceivingNumberLabel = txtReceivingNumberLabel;
    this.txtRecent = txtRecent;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a newly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout parameters on the root XML
   * element are not resolved against a container, and the result stays unattached.
   */
  @NonNull
  public static BuySendmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true with a
   * null parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static BuySendmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, inflate returns
    // the layout's own root rather than the parent, and the parent still supplies layout
    // parameters. Passing true would hand the parent to bind, so the LinearLayout cast and the
    // lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.buy_sendmoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so the returned binding already refers to views that are
    // in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on a view tree that has already been inflated, for example by the overloads above or by
   * a layout inflated elsewhere. It never inflates anything itself.
   */
  @NonNull
  public static BuySendmoneyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A labeled block serves as a single failure exit. Each null lookup breaks out while id still
    // holds the ID that failed, and full success returns from inside the block, so the code after
    // it runs only on failure. For example, if edtPhonenumber is absent, the first two lookups
    // succeed, id is R.id.edtPhonenumber, and the exception names that view.
    missingId: {
      id = R.id.buttonBuyAirtime;
      // Returns null when no matching view is found under rootView. Lookups run in a fixed order,
      // so when several views are missing only the first one in this sequence is reported.
      Button buttonBuyAirtime = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAirtime == null) {
        break missingId;
      }

      id = R.id.edtAirtimeAmt;
      MaterialEditText edtAirtimeAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAirtimeAmt == null) {
        break missingId;
      }

      id = R.id.edtPhonenumber;
      MaterialEditText edtPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonenumber == null) {
        break missingId;
      }

      id = R.id.edtRecipientMessage;
      MaterialEditText edtRecipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtRecipientMessage == null) {
        break missingId;
      }

      id = R.id.imgContact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgProvidersCountry;
      CircleImageView imgProvidersCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgProvidersCountry == null) {
        break missingId;
      }

      id = R.id.imgSmileyAmount;
      ImageView imgSmileyAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgSmileyAmount == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llChooseBank;
      LinearLayout llChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBank == null) {
        break missingId;
      }

      id = R.id.llChooseReceiverType;
      LinearLayout llChooseReceiverType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseReceiverType == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llLimitUsage;
      LinearLayout llLimitUsage = ViewBindings.findChildViewById(rootView, id);
      if (llLimitUsage == null) {
        break missingId;
      }

      id = R.id.llReceivingNumber;
      LinearLayout llReceivingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llReceivingNumber == null) {
        break missingId;
      }

      id = R.id.llRecipientMessage;
      LinearLayout llRecipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientMessage == null) {
        break missingId;
      }

      id = R.id.llSelectWallet;
      LinearLayout llSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWallet == null) {
        break missingId;
      }

      id = R.id.materialCountries;
      MaterialBetterSpinner materialCountries = ViewBindings.findChildViewById(rootView, id);
      if (materialCountries == null) {
        break missingId;
      }

      id = R.id.radioGroupSendTo;
      RadioGroup radioGroupSendTo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSendTo == null) {
        break missingId;
      }

      id = R.id.rdbBank;
      RadioButton rdbBank = ViewBindings.findChildViewById(rootView, id);
      if (rdbBank == null) {
        break missingId;
      }

      id = R.id.rdbLittle;
      RadioButton rdbLittle = ViewBindings.findChildViewById(rootView, id);
      if (rdbLittle == null) {
        break missingId;
      }

      id = R.id.reclAmounts;
      RecyclerView reclAmounts = ViewBindings.findChildViewById(rootView, id);
      if (reclAmounts == null) {
        break missingId;
      }

      id = R.id.reclHistory;
      RecyclerView reclHistory = ViewBindings.findChildViewById(rootView, id);
      if (reclHistory == null) {
        break missingId;
      }

      id = R.id.reclPrevPhones;
      RecyclerView reclPrevPhones = ViewBindings.findChildViewById(rootView, id);
      if (reclPrevPhones == null) {
        break missingId;
      }

      id = R.id.spnFromWallet;
      MaterialBetterSpinner spnFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (spnFromWallet == null) {
        break missingId;
      }

      id = R.id.spnToWallet;
      MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
      if (spnToWallet == null) {
        break missingId;
      }

      id = R.id.toolbar_buy_airtime;
      // Looked up as a plain View because it is the root of an included toolbar layout. Its
      // children are resolved separately on the next lines rather than as fields of this class.
      View toolbarBuyAirtime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyAirtime == null) {
        break missingId;
      }
      // Runs before txtBalance and the later IDs are checked. Any exception thrown inside
      // LayoutToolbarBinding.bind propagates from here, and the remaining lookups never happen.
      LayoutToolbarBinding binding_toolbarBuyAirtime = LayoutToolbarBinding.bind(toolbarBuyAirtime);

      id = R.id.txtBalance;
      Txt txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountLabel;
      TextView txtDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      id = R.id.txtHistoryLogistics;
      TextView txtHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLogistics == null) {
        break missingId;
      }

      id = R.id.txtReceivingNumberLabel;
      TextView txtReceivingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReceivingNumberLabel == null) {
        break missingId;
      }

      id = R.id.txtRecent;
      TextView txtRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtRecent == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. The arguments must follow the
      // constructor's parameter order, with the toolbar passed as its binding rather than as the
      // raw view.
      return new BuySendmoneyBinding((LinearLayout) rootView, buttonBuyAirtime, edtAirtimeAmt,
          edtPhonenumber, edtRecipientMessage, imgContact, imgProvidersCountry, imgSmileyAmount,
          llAmount, llChooseBank, llChooseReceiverType, llDiscount, llLimitUsage, llReceivingNumber,
          llRecipientMessage, llSelectWallet, materialCountries, radioGroupSendTo, rdbBank,
          rdbLittle, reclAmounts, reclHistory, reclPrevPhones, spnFromWallet, spnToWallet,
          binding_toolbarBuyAirtime, txtBalance, txtDiscount, txtDiscountLabel, txtHistoryLogistics,
          txtReceivingNumberLabel, txtRecent);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException here, so a layout lacking a required view fails immediately with
    // the view named, instead of failing later when a null field is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
