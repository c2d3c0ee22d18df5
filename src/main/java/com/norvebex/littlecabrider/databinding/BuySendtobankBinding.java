/*
 * Holds typed references to the views of the buy_sendtobank layout, so callers reach them as
 * fields instead of repeating lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it build the object
 * through the private constructor. The root must be a LinearLayout, and the toolbar child is
 * wrapped in its own LayoutToolbarBinding rather than kept as a plain view.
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

public final class BuySendtobankBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. It is the same object passed to bind, cast to
     * LinearLayout, so a root of any other type fails that cast with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once by the constructor, so each keeps pointing at the
     * view found at bind time even if the hierarchy is changed later.
     */
    @NonNull
    public final Button buttonBuyAirtime;

    @NonNull
    public final MaterialEditText edtAirtimeAmt;

    @NonNull
    public final MaterialEditText edtPhonenumber;

    @NonNull
    public final MaterialEditText edtRecipientMessage;

    @NonNull
    public final CircleImageView imgBank;

    @NonNull
    public final CircleImageView imgContact;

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
     * Unlike the other fields, this is a nested binding over the included toolbar view, built by
     * LayoutToolbarBinding.bind inside bind. Reach the toolbar's own children through this object.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarBuyAirtime;

    /**
     * Typed as the app's Txt class, so the view carrying this id must be a Txt or the assignment
     * in bind fails at runtime.
     */
    @NonNull
    public final Txt txtBalance;

    @NonNull
    public final TextView txtBankName;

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
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter. The constructor stores each one as given, without checking.
     */
    private BuySendtobankBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBuyAirtime,
            @NonNull MaterialEditText edtAirtimeAmt, @NonNull MaterialEditText edtPhonenumber,
            @NonNull MaterialEditText edtRecipientMessage, @NonNull CircleImageView imgBank,
            @NonNull CircleImageView imgContact, @NonNull ImageView imgSmileyAmount, @NonNull LinearLayout llAmount,
            @NonNull LinearLayout llChooseBank, @NonNull LinearLayout llChooseReceiverType,
            @NonNull LinearLayout llDiscount, @NonNull LinearLayout llLimitUsage,
            @NonNull LinearLayout llReceivingNumber, @NonNull LinearLayout llRecipientMessage,
            @NonNull LinearLayout llSelectWallet, @NonNull RadioGroup radioGroupSendTo, @NonNull RadioButton rdbBank,
            @NonNull RadioButton rdbLittle, @NonNull RecyclerView reclAmounts, @NonNull RecyclerView reclHistory,
            @NonNull RecyclerView reclPrevPhones, @NonNull MaterialBetterSpinner spnFromWallet,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull LayoutToolbarBinding toolbarBuyAirtime,
            @NonNull Txt txtBalance, @NonNull TextView txtBankName, @NonNull TextView txtDiscount,
            @NonNull TextView txtDiscountLabel, @NonNull TextView txtHistoryLogistics,
            @NonNull TextView txtReceivingNumberLabel, @NonNull TextView txtRecent) {
        this.rootView = rootView;
        this.buttonBuyAirtime = buttonBuyAirtime;
        this.edtAirtimeAmt = edtAirtimeAmt;
        this.edtPhonenumber = edtPhonenumber;
        this.edtRecipientMessage = edtRecipientMessage;
        this.imgBank = imgBank;
        this.imgContact = imgContact;
        this.imgSmileyAmount = imgSmileyAmount;
        this.llAmount = llAmount;
        this.llChooseBank = llChooseBank;
        this.llChooseReceiverType = llChooseReceiverType;
        this.llDiscount = llDiscount;
        this.llLimitUsage = llLimitUsage;
        this.llReceivingNumber = llReceivingNumber;
        this.llRecipientMessage = llRecipientMessage;
        this.llSelectWallet = llSelectWallet;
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
        this.txtBankName = txtBankName;
        this.txtDiscount = txtDiscount;
        this.txtDiscountLabel = txtDiscountLabel;
        this.txtHistoryLogistics = txtHistoryLogistics;
        this.txtReceivingNumberLabel = txtReceivingNumberLabel;
        this.txtRecent = txtRecent;
    }

    /**
     * Returns the LinearLayout that contains all the bound views; the narrower return type saves
     * callers a cast from View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
     * a container and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static BuySendtobankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuySendtobankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root, which bind must
        // cast. Passing true to LayoutInflater would return the parent instead. A non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.buy_sendtobank, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is invoked on null and
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw for a missing id after the root has already been added to parent,
        // leaving it attached with no binding returned.
        return bind(root);
    }

    /**
     * Works on any root view, not only one from inflate. findChildViewById searches only below
     * rootView, so the root's own id never matches. A root that is not a ViewGroup yields null on
     * the first lookup, and bind throws naming buttonBuyAirtime.
     */
    @NonNull
    public static BuySendtobankBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any failed lookup jumps out of the labeled block to the throw below, with id still
        // holding the failing id. The block can only be left by a break or by its final return.
        missingId: {
            id = R.id.buttonBuyAirtime;
            // findChildViewById is generic, so its result is cast to the variable's declared type.
            // A view with this id but of another class fails with ClassCastException, not through
            // the missing-view message.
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

            id = R.id.imgBank;
            CircleImageView imgBank = ViewBindings.findChildViewById(rootView, id);
            if (imgBank == null) {
                break missingId;
            }

            id = R.id.imgContact;
            CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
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

            // The included toolbar is found as a plain View and then wrapped. An exception from
            // LayoutToolbarBinding.bind propagates out unchanged instead of going through the
            // missing-id message.
            id = R.id.toolbar_buy_airtime;
            View toolbarBuyAirtime = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBuyAirtime == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_toolbarBuyAirtime = LayoutToolbarBinding.bind(toolbarBuyAirtime);

            id = R.id.txtBalance;
            Txt txtBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtBalance == null) {
                break missingId;
            }

            id = R.id.txtBankName;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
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

            // Reached only when all thirty-one lookups found a view. Arguments must follow the
            // constructor's parameter order exactly, because many neighbours share a type (five
            // LinearLayouts in a row, for instance), and a swap would still compile.
            return new BuySendtobankBinding((LinearLayout) rootView, buttonBuyAirtime, edtAirtimeAmt, edtPhonenumber,
                    edtRecipientMessage, imgBank, imgContact, imgSmileyAmount, llAmount, llChooseBank,
                    llChooseReceiverType, llDiscount, llLimitUsage, llReceivingNumber, llRecipientMessage,
                    llSelectWallet, radioGroupSendTo, rdbBank, rdbLittle, reclAmounts, reclHistory, reclPrevPhones,
                    spnFromWallet, spnToWallet, binding_toolbarBuyAirtime, txtBalance, txtBankName, txtDiscount,
                    txtDiscountLabel, txtHistoryLogistics, txtReceivingNumberLabel, txtRecent);
        }
        // id holds the first missing view's id. For example, if buttonBuyAirtime and edtAirtimeAmt
        // are found but edtPhonenumber is absent, the name is that id's entry in package:id/name
        // form, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null makes a layout that no longer matches this
        // class fail at bind time instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
