/*
 * Wraps the view tree of the activity_load_cash layout in one object. The object holds a final
 * reference to each of thirty-six named child views, one nested LayoutToolbarBinding, and the root
 * LinearLayout. Either inflate method builds the tree from the layout resource and passes it to
 * bind. bind resolves each id in the order the fields are declared, then either returns an
 * instance with every field set or throws naming the first absent id. Nothing can be reassigned
 * after construction, so an instance always refers to the tree it was created from, and a new
 * inflation needs a new binding.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * A view binding for the layout activity_load_cash.xml. Provides references to
 * views from the layout, ensuring type-safe access to UI components.
 *
 */
public final class ActivityLoadCashBinding implements ViewBinding {

    /**
     * Private and returned only by getRoot; it is the rootView given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and set once by the constructor; since bind constructs
     * only after each lookup returned non-null, none of them is null on an instance.
     */
    @NonNull
    public final Button buttonOkLoadCash;

    /**
     * The four buttonSambaza fields are separate views looked up one after another in bind; each
     * must be present in the layout, so removing any one of them from the XML makes bind throw.
     */
    @NonNull
    public final Button buttonSambazaFifty;

    @NonNull
    public final Button buttonSambazaFiveHundred;

    @NonNull
    public final Button buttonSambazaHundred;

    @NonNull
    public final Button buttonSambazaTwoFifty;

    /**
     * The three EditText fields are exposed only as views; this class reads no text from them and
     * keeps no input state, so any entered value lives in the widgets themselves.
     */
    @NonNull
    public final EditText editTextLoadCashPassword;

    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final EditText edtCoupon;

    @NonNull
    public final ImageView imgSmileyAmount;

    @NonNull
    public final TextView labelMpesaAmount;

    @NonNull
    public final CardView layoutMpesaInstructions;

    @NonNull
    public final LinearLayout llAccountNo;

    @NonNull
    public final LinearLayout llAmount;

    @NonNull
    public final LinearLayout llBonus;

    @NonNull
    public final LinearLayout llBusinessNo;

    @NonNull
    public final LinearLayout llCoupon;

    /**
     * Typed as RelativeLayout although the neighbouring ll fields are LinearLayout; the field, the
     * constructor parameter and the lookup in bind all use RelativeLayout, so changing the view
     * type in the layout means changing all three together.
     */
    @NonNull
    public final RelativeLayout llDiscounts;

    @NonNull
    public final LinearLayout llExtraFields;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    /**
     * Neither RecyclerView is given an adapter or layout manager by this class; whatever fills
     * them has to set those itself.
     */
    @NonNull
    public final RecyclerView reclExtraFields;

    @NonNull
    public final RecyclerView reclHistory;

    @NonNull
    public final RelativeLayout rlPromo;

    /**
     * Both spinners are typed as MaterialBetterSpinner from the betterspinner library, so callers
     * get that class's API directly without casting.
     */
    @NonNull
    public final MaterialBetterSpinner spinnerLoadCashOptions;

    @NonNull
    public final MaterialBetterSpinner spnToWallet;

    @NonNull
    public final SwitchCompat switchWidgetAutoLoad;

    @NonNull
    public final TableRow tablerow;

    @NonNull
    public final TextView textViewOfferMessage;

    @NonNull
    public final TextView textViewSwitchMessage;

    /**
     * A nested binding rather than a view: bind finds the view with id toolbar_load_cash and
     * passes it to LayoutToolbarBinding.bind, so the id's underscore spelling differs from this
     * field name.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLoadCash;

    @NonNull
    public final TextView txtAddCard;

    @NonNull
    public final TextView txtConfirmCoupon;

    @NonNull
    public final TextView txtCouponDescription;

    @NonNull
    public final TextView txtDiscount;

    @NonNull
    public final TextView txtHistoryLogistics;

    @NonNull
    public final TextView txtKYCMessage;

    @NonNull
    public final TextView txtMpesaAccno;

    /**
     * Private so that instances come only from bind. The thirty-eight parameters are the root plus
     * one per public field, in field order, and each is stored unchanged. Adding a view means
     * changing the field list, this parameter list, the assignments and the call in bind, all at
     * matching positions.
     */
    private ActivityLoadCashBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOkLoadCash,
            @NonNull Button buttonSambazaFifty, @NonNull Button buttonSambazaFiveHundred,
            @NonNull Button buttonSambazaHundred, @NonNull Button buttonSambazaTwoFifty,
            @NonNull EditText editTextLoadCashPassword, @NonNull EditText edtAmount, @NonNull EditText edtCoupon,
            @NonNull ImageView imgSmileyAmount, @NonNull TextView labelMpesaAmount,
            @NonNull CardView layoutMpesaInstructions, @NonNull LinearLayout llAccountNo, @NonNull LinearLayout llAmount,
            @NonNull LinearLayout llBonus, @NonNull LinearLayout llBusinessNo, @NonNull LinearLayout llCoupon,
            @NonNull RelativeLayout llDiscounts, @NonNull LinearLayout llExtraFields, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llLoadSpecificWallet, @NonNull RecyclerView reclExtraFields,
            @NonNull RecyclerView reclHistory, @NonNull RelativeLayout rlPromo,
            @NonNull MaterialBetterSpinner spinnerLoadCashOptions, @NonNull MaterialBetterSpinner spnToWallet,
            @NonNull SwitchCompat switchWidgetAutoLoad, @NonNull TableRow tablerow,
            @NonNull TextView textViewOfferMessage, @NonNull TextView textViewSwitchMessage,
            @NonNull LayoutToolbarBinding toolbarLoadCash, @NonNull TextView txtAddCard,
            @NonNull TextView txtConfirmCoupon, @NonNull TextView txtCouponDescription, @NonNull TextView txtDiscount,
            @NonNull TextView txtHistoryLogistics, @NonNull TextView txtKYCMessage, @NonNull TextView txtMpesaAccno) {
        this.rootView = rootView;
        this.buttonOkLoadCash = buttonOkLoadCash;
        this.buttonSambazaFifty = buttonSambazaFifty;
        this.buttonSambazaFiveHundred = buttonSambazaFiveHundred;
        this.buttonSambazaHundred = buttonSambazaHundred;
        this.buttonSambazaTwoFifty = buttonSambazaTwoFifty;
        this.editTextLoadCashPassword = editTextLoadCashPassword;
        this.edtAmount = edtAmount;
        this.edtCoupon = edtCoupon;
        this.imgSmileyAmount = imgSmileyAmount;
        this.labelMpesaAmount = labelMpesaAmount;
        this.layoutMpesaInstructions = layoutMpesaInstructions;
        this.llAccountNo = llAccountNo;
        this.llAmount = llAmount;
        this.llBonus = llBonus;
        this.llBusinessNo = llBusinessNo;
        this.llCoupon = llCoupon;
        this.llDiscounts = llDiscounts;
        this.llExtraFields = llExtraFields;
        this.llHistory = llHistory;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.reclExtraFields = reclExtraFields;
        this.reclHistory = reclHistory;
        this.rlPromo = rlPromo;
        this.spinnerLoadCashOptions = spinnerLoadCashOptions;
        this.spnToWallet = spnToWallet;
        this.switchWidgetAutoLoad = switchWidgetAutoLoad;
        this.tablerow = tablerow;
        this.textViewOfferMessage = textViewOfferMessage;
        this.textViewSwitchMessage = textViewSwitchMessage;
        this.toolbarLoadCash = toolbarLoadCash;
        this.txtAddCard = txtAddCard;
        this.txtConfirmCoupon = txtConfirmCoupon;
        this.txtCouponDescription = txtCouponDescription;
        this.txtDiscount = txtDiscount;
        this.txtHistoryLogistics = txtHistoryLogistics;
        this.txtKYCMessage = txtKYCMessage;
        this.txtMpesaAccno = txtMpesaAccno;
    }

    /**
     * Satisfies ViewBinding by returning the LinearLayout that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: null and false leave the inflated root detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root, which bind needs;
        // the parent still supplies layout params, and when attachToParent is true the root is
        // added to it with addView afterwards.
        View root = inflater.inflate(R.layout.activity_load_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // However the tree was inflated, it goes through the same checks in bind as a tree
        // supplied from outside.
        return bind(root);
    }

    /**
     * Can be called directly on a tree inflated elsewhere, provided its root is a LinearLayout
     * that contains all thirty-seven ids looked up below.
     */
    @NonNull
    public static ActivityLoadCashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: id is assigned before each lookup, so a break leaves id on the resource
        // that failed and jumps past the block to the throw. If llBonus is missing, the lookups
        // through llAmount succeed, id becomes R.id.llBonus, and the lookup returns null. The
        // exception then names llBonus even if later ids such as rlPromo are also missing.
        missingId: {
            id = R.id.buttonOkLoadCash;
            Button buttonOkLoadCash = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkLoadCash == null) {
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

            id = R.id.editTextLoadCashPassword;
            EditText editTextLoadCashPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextLoadCashPassword == null) {
                break missingId;
            }

            id = R.id.edtAmount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edtCoupon;
            EditText edtCoupon = ViewBindings.findChildViewById(rootView, id);
            if (edtCoupon == null) {
                break missingId;
            }

            id = R.id.imgSmileyAmount;
            ImageView imgSmileyAmount = ViewBindings.findChildViewById(rootView, id);
            if (imgSmileyAmount == null) {
                break missingId;
            }

            id = R.id.labelMpesaAmount;
            TextView labelMpesaAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelMpesaAmount == null) {
                break missingId;
            }

            id = R.id.layoutMpesaInstructions;
            CardView layoutMpesaInstructions = ViewBindings.findChildViewById(rootView, id);
            if (layoutMpesaInstructions == null) {
                break missingId;
            }

            id = R.id.llAccountNo;
            LinearLayout llAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (llAccountNo == null) {
                break missingId;
            }

            id = R.id.llAmount;
            LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.llBonus;
            LinearLayout llBonus = ViewBindings.findChildViewById(rootView, id);
            if (llBonus == null) {
                break missingId;
            }

            id = R.id.llBusinessNo;
            LinearLayout llBusinessNo = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessNo == null) {
                break missingId;
            }

            id = R.id.llCoupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.llDiscounts;
            // Looked up as RelativeLayout to match the field. findChildViewById returns a generic
            // type, so a different widget class under this id would surface as a
            // ClassCastException at this assignment rather than as a missing-id error.
            RelativeLayout llDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (llDiscounts == null) {
                break missingId;
            }

            id = R.id.llExtraFields;
            LinearLayout llExtraFields = ViewBindings.findChildViewById(rootView, id);
            if (llExtraFields == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.llLoadSpecificWallet;
            LinearLayout llLoadSpecificWallet = ViewBindings.findChildViewById(rootView, id);
            if (llLoadSpecificWallet == null) {
                break missingId;
            }

            id = R.id.reclExtraFields;
            RecyclerView reclExtraFields = ViewBindings.findChildViewById(rootView, id);
            if (reclExtraFields == null) {
                break missingId;
            }

            id = R.id.reclHistory;
            RecyclerView reclHistory = ViewBindings.findChildViewById(rootView, id);
            if (reclHistory == null) {
                break missingId;
            }

            id = R.id.rlPromo;
            RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, id);
            if (rlPromo == null) {
                break missingId;
            }

            id = R.id.spinnerLoadCashOptions;
            MaterialBetterSpinner spinnerLoadCashOptions = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLoadCashOptions == null) {
                break missingId;
            }

            id = R.id.spnToWallet;
            MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
            if (spnToWallet == null) {
                break missingId;
            }

            id = R.id.switchWidgetAutoLoad;
            SwitchCompat switchWidgetAutoLoad = ViewBindings.findChildViewById(rootView, id);
            if (switchWidgetAutoLoad == null) {
                break missingId;
            }

            id = R.id.tablerow;
            TableRow tablerow = ViewBindings.findChildViewById(rootView, id);
            if (tablerow == null) {
                break missingId;
            }

            id = R.id.textViewOfferMessage;
            TextView textViewOfferMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferMessage == null) {
                break missingId;
            }

            id = R.id.textViewSwitchMessage;
            TextView textViewSwitchMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewSwitchMessage == null) {
                break missingId;
            }

            id = R.id.toolbar_load_cash;
            // Fetched as a plain View; its concrete type matters only to
            // LayoutToolbarBinding.bind, which runs after the null check so an absent toolbar is
            // reported here under toolbar_load_cash.
            View toolbarLoadCash = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLoadCash == null) {
                break missingId;
            }
            // The nested binding is built midway through the sequence, before the txt lookups
            // below are checked; if one of those then fails, this object is dropped along with the
            // views found so far.
            LayoutToolbarBinding binding_toolbarLoadCash = LayoutToolbarBinding.bind(toolbarLoadCash);

            id = R.id.txtAddCard;
            TextView txtAddCard = ViewBindings.findChildViewById(rootView, id);
            if (txtAddCard == null) {
                break missingId;
            }

            id = R.id.txtConfirmCoupon;
            TextView txtConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.txtCouponDescription;
            TextView txtCouponDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponDescription == null) {
                break missingId;
            }

            id = R.id.txtDiscount;
            TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }

            id = R.id.txtHistoryLogistics;
            TextView txtHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtHistoryLogistics == null) {
                break missingId;
            }

            id = R.id.txtKYCMessage;
            TextView txtKYCMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtKYCMessage == null) {
                break missingId;
            }

            id = R.id.txtMpesaAccno;
            TextView txtMpesaAccno = ViewBindings.findChildViewById(rootView, id);
            if (txtMpesaAccno == null) {
                break missingId;
            }

            // Reached only after all thirty-seven lookups returned non-null. The cast makes a
            // LinearLayout root a precondition; any other root type throws ClassCastException
            // here, after every child was found.
            return new ActivityLoadCashBinding((LinearLayout) rootView, buttonOkLoadCash, buttonSambazaFifty,
                    buttonSambazaFiveHundred, buttonSambazaHundred, buttonSambazaTwoFifty, editTextLoadCashPassword,
                    edtAmount, edtCoupon, imgSmileyAmount, labelMpesaAmount, layoutMpesaInstructions, llAccountNo,
                    llAmount, llBonus, llBusinessNo, llCoupon, llDiscounts, llExtraFields, llHistory,
                    llLoadSpecificWallet, reclExtraFields, reclHistory, rlPromo, spinnerLoadCashOptions, spnToWallet,
                    switchWidgetAutoLoad, tablerow, textViewOfferMessage, textViewSwitchMessage, binding_toolbarLoadCash,
                    txtAddCard, txtConfirmCoupon, txtCouponDescription, txtDiscount, txtHistoryLogistics,
                    txtKYCMessage, txtMpesaAccno);
        }
        // Converts the numeric id into its package-qualified resource name so the message shows
        // the layout id, ending in id/txtMpesaAccno when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown, so a caller must catch that class to handle a
        // layout missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
