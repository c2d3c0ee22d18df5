/*
 * Binds the views of the invoice screen layout to typed final fields in a single pass. A caller
 * gets an instance from one of the inflate methods, which inflate the layout resource and hand its
 * root to bind, or calls bind directly on a tree that is already inflated. bind looks up each
 * required child by its resource id in a fixed order. It stops at the first one it cannot find and
 * throws with that id's resource name; otherwise it passes every view to the private constructor.
 * The resulting object holds nothing but these references, and getRoot returns the top
 * RelativeLayout of the tree.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot. The constructor is
 * private, so instances come only from bind, and each view field holds the view found under the
 * matching id in the tree passed to bind.
 */
public final class ActivityInvoiceStarboyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind stores here the very object it was given,
     * cast to RelativeLayout, and stores the same object in activityInvoice as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, not to a child, since bind assigns the cast root to
     * both. Changes made through either field affect that one view.
     */
    @NonNull
    public final RelativeLayout activityInvoice;

    /**
     * Like every public field below, this is final and set once by the constructor. bind refuses
     * to build the binding if the lookup for it returns null, so callers can use these fields
     * without null checks.
     */
    @NonNull
    public final CardView cardViewInvoiceDetails;

    /**
     * The ImageView fields are matched to ids whose names differ only by a numeric suffix. Each is
     * bound separately by name, so imageAdd11 always holds the view with id imageAdd11, not the
     * eleventh view by position.
     */
    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final ImageView imageAdd1;

    @NonNull
    public final ImageView imageAdd11;

    @NonNull
    public final ImageView imageAdd14;

    @NonNull
    public final ImageView imageAdd15;

    @NonNull
    public final ImageView imageAdd16;

    @NonNull
    public final ImageView imageAdd3;

    @NonNull
    public final ImageView imageAdd4;

    @NonNull
    public final ImageView imageAdd5;

    @NonNull
    public final ImageView imageAdd8;

    @NonNull
    public final ImageView imageAdd9;

    @NonNull
    public final ImageView imageMinus;

    @NonNull
    public final ImageView imageViewEditPaymentMode;

    @NonNull
    public final ImageView imageViewInvoiceInfo;

    @NonNull
    public final ImageView imageViewPaymentMode;

    @NonNull
    public final ImageView imgNextPaymentOption;

    @NonNull
    public final ImageView imgPaymentOption;

    @NonNull
    public final ImageView imgPrevPaymentOption;

    @NonNull
    public final ImageView imgPromo;

    /**
     * The declared class of a field fixes the type that the generic lookup in bind casts to. If
     * the layout puts a view of an unrelated class under this id, the cast fails with
     * ClassCastException at that assignment rather than producing the missing-view error.
     */
    @NonNull
    public final Txt labelDistanceCost;

    @NonNull
    public final Txt labelMpesaAmount;

    @NonNull
    public final Txt labelMpesaPayAccount;

    @NonNull
    public final Txt labelPayBy;

    @NonNull
    public final Txt labelPaymentCode;

    @NonNull
    public final Txt labelPaymentMode;

    @NonNull
    public final Txt labelTimeCost;

    @NonNull
    public final Txt labelTimeCost2;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutCorporatePaymentOption;

    @NonNull
    public final LinearLayout layoutIndividualPaymentOptions;

    @NonNull
    public final LinearLayout layoutInvoiceAmountHeader;

    @NonNull
    public final RelativeLayout layoutInvoiceMessage;

    @NonNull
    public final CardView layoutMVisa;

    @NonNull
    public final RelativeLayout layoutMainOne;

    @NonNull
    public final RelativeLayout layoutMoreDetails;

    @NonNull
    public final CardView layoutMpesaInstructions;

    @NonNull
    public final CardView layoutPaymentMode;

    @NonNull
    public final LinearLayout llChangePaymentMode;

    @NonNull
    public final LinearLayout llNewInvoice;

    @NonNull
    public final LinearLayout llNextPaymentOption;

    @NonNull
    public final LinearLayout llOldInvoice;

    @NonNull
    public final LinearLayout llOtherPayments;

    @NonNull
    public final LinearLayout llPaymentMode;

    @NonNull
    public final LinearLayout llPaymentOptions;

    @NonNull
    public final LinearLayout llPrevPaymentOption;

    @NonNull
    public final LinearLayout llPromo;

    @NonNull
    public final AVLoadingIndicatorView loadingPromo;

    @NonNull
    public final RelativeLayout rlPromo;

    /**
     * Two different spinner classes are bound here: spinnerTips as the platform Spinner and
     * spnPaymentModes as the library MaterialBetterSpinner. Changing a view's class in the layout
     * means changing the field type, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final Spinner spinnerTips;

    @NonNull
    public final MaterialBetterSpinner spnPaymentModes;

    /**
     * textPaymentMode, txtPaymentMode and labelPaymentMode are three separate ids with three
     * separate lookups in bind. Each field only ever holds the view found under its own id.
     */
    @NonNull
    public final TextView textPaymentMode;

    @NonNull
    public final TextView textViewCurrency;

    @NonNull
    public final Txt textViewDropOffLocation;

    @NonNull
    public final Txt textViewDuma1;

    @NonNull
    public final Txt textViewInvoiceBaseFare;

    @NonNull
    public final Txt textViewInvoiceBaseFare2;

    @NonNull
    public final Txt textViewInvoiceDistanceCost;

    @NonNull
    public final Txt textViewInvoiceInfo;

    @NonNull
    public final Txt textViewInvoiceMinimumCost;

    @NonNull
    public final Txt textViewInvoiceMinimumCost1;

    @NonNull
    public final Txt textViewInvoiceTimeCost;

    @NonNull
    public final Txt textViewInvoiceTimeCost2;

    @NonNull
    public final Txt textViewMakePayment;

    @NonNull
    public final Txt textViewPaymentOptionMessage;

    @NonNull
    public final Txt textViewPickUpLocation;

    @NonNull
    public final TextView textViewTotalAmount;

    @NonNull
    public final Txt textViewTotalDriverTip;

    @NonNull
    public final Txt textViewTotalDriverTip1;

    @NonNull
    public final Txt textViewTotalDriverTip2;

    @NonNull
    public final Txt textViewTotalDriverTip3;

    @NonNull
    public final Txt textViewTotalLittleCoins;

    /**
     * Holds a nested binding, not a view. bind finds the included toolbar's root view by id and
     * wraps it, so the toolbar's own children are reached through this object.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarInvoice;

    @NonNull
    public final TextView txtInvoiceHtml;

    @NonNull
    public final TextView txtPaymentMode;

    @NonNull
    public final Txt txtPaymentOption;

    @NonNull
    public final Txt txtPaymentOptionTitle;

    @NonNull
    public final Txt txtTripNo;

    @NonNull
    public final Txt txtTripType;

    /**
     * Private so that bind is the only caller. Parameters are positional and many share a type, so
     * the order here, the order of the assignments and the argument order in bind must agree.
     * Swapping two ImageView arguments would still compile but would store one view under the
     * other's name.
     */
    private ActivityInvoiceStarboyBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout activityInvoice,
                                          @NonNull CardView cardViewInvoiceDetails, @NonNull ImageView imageAdd,
                                          @NonNull ImageView imageAdd1, @NonNull ImageView imageAdd11,
                                          @NonNull ImageView imageAdd14, @NonNull ImageView imageAdd15,
                                          @NonNull ImageView imageAdd16, @NonNull ImageView imageAdd3,
                                          @NonNull ImageView imageAdd4, @NonNull ImageView imageAdd5,
                                          @NonNull ImageView imageAdd8, @NonNull ImageView imageAdd9,
                                          @NonNull ImageView imageMinus, @NonNull ImageView imageViewEditPaymentMode,
                                          @NonNull ImageView imageViewInvoiceInfo,
                                          @NonNull ImageView imageViewPaymentMode,
                                          @NonNull ImageView imgNextPaymentOption,
                                          @NonNull ImageView imgPaymentOption,
                                          @NonNull ImageView imgPrevPaymentOption, @NonNull ImageView imgPromo,
                                          @NonNull Txt labelDistanceCost, @NonNull Txt labelMpesaAmount,
                                          @NonNull Txt labelMpesaPayAccount, @NonNull Txt labelPayBy,
                                          @NonNull Txt labelPaymentCode, @NonNull Txt labelPaymentMode,
                                          @NonNull Txt labelTimeCost, @NonNull Txt labelTimeCost2,
                                          @NonNull LinearLayout layoutBottom,
                                          @NonNull RelativeLayout layoutCorporatePaymentOption,
                                          @NonNull LinearLayout layoutIndividualPaymentOptions,
                                          @NonNull LinearLayout layoutInvoiceAmountHeader,
                                          @NonNull RelativeLayout layoutInvoiceMessage, @NonNull CardView layoutMVisa,
                                          @NonNull RelativeLayout layoutMainOne,
                                          @NonNull RelativeLayout layoutMoreDetails,
                                          @NonNull CardView layoutMpesaInstructions,
                                          @NonNull CardView layoutPaymentMode,
                                          @NonNull LinearLayout llChangePaymentMode,
                                          @NonNull LinearLayout llNewInvoice,
                                          @NonNull LinearLayout llNextPaymentOption,
                                          @NonNull LinearLayout llOldInvoice,
                                          @NonNull LinearLayout llOtherPayments,
                                          @NonNull LinearLayout llPaymentMode,
                                          @NonNull LinearLayout llPaymentOptions,
                                          @NonNull LinearLayout llPrevPaymentOption,
                                          @NonNull LinearLayout llPromo, @NonNull AVLoadingIndicatorView loadingPromo,
                                          @NonNull RelativeLayout rlPromo, @NonNull Spinner spinnerTips,
                                          @NonNull MaterialBetterSpinner spnPaymentModes,
                                          @NonNull TextView textPaymentMode, @NonNull TextView textViewCurrency,
                                          @NonNull Txt textViewDropOffLocation, @NonNull Txt textViewDuma1,
                                          @NonNull Txt textViewInvoiceBaseFare, @NonNull Txt textViewInvoiceBaseFare2,
                                          @NonNull Txt textViewInvoiceDistanceCost, @NonNull Txt textViewInvoiceInfo,
                                          @NonNull Txt textViewInvoiceMinimumCost,
                                          @NonNull Txt textViewInvoiceMinimumCost1,
                                          @NonNull Txt textViewInvoiceTimeCost,
                                          @NonNull Txt textViewInvoiceTimeCost2,
                                          @NonNull Txt textViewMakePayment,
                                          @NonNull Txt textViewPaymentOptionMessage,
                                          @NonNull Txt textViewPickUpLocation,
                                          @NonNull TextView textViewTotalAmount,
                                          @NonNull Txt textViewTotalDriverTip,
                                          @NonNull Txt textViewTotalDriverTip1,
                                          @NonNull Txt textViewTotalDriverTip2,
                                          @NonNull Txt textViewTotalDriverTip3,
                                          @NonNull Txt textViewTotalLittleCoins,
                                          @NonNull LayoutToolbarBinding toolbarInvoice,
                                          @NonNull TextView txtInvoiceHtml, @NonNull TextView txtPaymentMode,
                                          @NonNull Txt txtPaymentOption, @NonNull Txt txtPaymentOptionTitle,
                                          @NonNull Txt txtTripNo, @NonNull Txt txtTripType) {
        // The first two assignments receive the same object from bind: the root, cast once for
        // rootView and once for activityInvoice.
        this.rootView = rootView;
        this.activityInvoice = activityInvoice;
        this.cardViewInvoiceDetails = cardViewInvoiceDetails;
        this.imageAdd = imageAdd;
        this.imageAdd1 = imageAdd1;
        this.imageAdd11 = imageAdd11;
        this.imageAdd14 = imageAdd14;
        this.imageAdd15 = imageAdd15;
        this.imageAdd16 = imageAdd16;
        this.imageAdd3 = imageAdd3;
        this.imageAdd4 = imageAdd4;
        this.imageAdd5 = imageAdd5;
        this.imageAdd8 = imageAdd8;
        this.imageAdd9 = imageAdd9;
        this.imageMinus = imageMinus;
        this.imageViewEditPaymentMode = imageViewEditPaymentMode;
        this.imageViewInvoiceInfo = imageViewInvoiceInfo;
        this.imageViewPaymentMode = imageViewPaymentMode;
        this.imgNextPaymentOption = imgNextPaymentOption;
        this.imgPaymentOption = imgPaymentOption;
        this.imgPrevPaymentOption = imgPrevPaymentOption;
        this.imgPromo = imgPromo;
        this.labelDistanceCost = labelDistanceCost;
        this.labelMpesaAmount = labelMpesaAmount;
        this.labelMpesaPayAccount = labelMpesaPayAccount;
        this.labelPayBy = labelPayBy;
        this.labelPaymentCode = labelPaymentCode;
        this.labelPaymentMode = labelPaymentMode;
        this.labelTimeCost = labelTimeCost;
        this.labelTimeCost2 = labelTimeCost2;
        this.layoutBottom = layoutBottom;
        this.layoutCorporatePaymentOption = layoutCorporatePaymentOption;
        this.layoutIndividualPaymentOptions = layoutIndividualPaymentOptions;
        this.layoutInvoiceAmountHeader = layoutInvoiceAmountHeader;
        this.layoutInvoiceMessage = layoutInvoiceMessage;
        this.layoutMVisa = layoutMVisa;
        this.layoutMainOne = layoutMainOne;
        this.layoutMoreDetails = layoutMoreDetails;
        this.layoutMpesaInstructions = layoutMpesaInstructions;
        this.layoutPaymentMode = layoutPaymentMode;
        this.llChangePaymentMode = llChangePaymentMode;
        this.llNewInvoice = llNewInvoice;
        this.llNextPaymentOption = llNextPaymentOption;
        this.llOldInvoice = llOldInvoice;
        this.llOtherPayments = llOtherPayments;
        this.llPaymentMode = llPaymentMode;
        this.llPaymentOptions = llPaymentOptions;
        this.llPrevPaymentOption = llPrevPaymentOption;
        this.llPromo = llPromo;
        this.loadingPromo = loadingPromo;
        this.rlPromo = rlPromo;
        this.spinnerTips = spinnerTips;
        this.spnPaymentModes = spnPaymentModes;
        this.textPaymentMode = textPaymentMode;
        this.textViewCurrency = textViewCurrency;
        this.textViewDropOffLocation = textViewDropOffLocation;
        this.textViewDuma1 = textViewDuma1;
        this.textViewInvoiceBaseFare = textViewInvoiceBaseFare;
        this.textViewInvoiceBaseFare2 = textViewInvoiceBaseFare2;
        this.textViewInvoiceDistanceCost = textViewInvoiceDistanceCost;
        this.textViewInvoiceInfo = textViewInvoiceInfo;
        this.textViewInvoiceMinimumCost = textViewInvoiceMinimumCost;
        this.textViewInvoiceMinimumCost1 = textViewInvoiceMinimumCost1;
        this.textViewInvoiceTimeCost = textViewInvoiceTimeCost;
        this.textViewInvoiceTimeCost2 = textViewInvoiceTimeCost2;
        this.textViewMakePayment = textViewMakePayment;
        this.textViewPaymentOptionMessage = textViewPaymentOptionMessage;
        this.textViewPickUpLocation = textViewPickUpLocation;
        this.textViewTotalAmount = textViewTotalAmount;
        this.textViewTotalDriverTip = textViewTotalDriverTip;
        this.textViewTotalDriverTip1 = textViewTotalDriverTip1;
        this.textViewTotalDriverTip2 = textViewTotalDriverTip2;
        this.textViewTotalDriverTip3 = textViewTotalDriverTip3;
        this.textViewTotalLittleCoins = textViewTotalLittleCoins;
        // Stored as the nested binding that bind built after it found the toolbar view. No
        // separate view reference for the toolbar is kept apart from that binding.
        this.toolbarInvoice = toolbarInvoice;
        this.txtInvoiceHtml = txtInvoiceHtml;
        this.txtPaymentMode = txtPaymentMode;
        this.txtPaymentOption = txtPaymentOption;
        this.txtPaymentOptionTitle = txtPaymentOptionTitle;
        this.txtTripNo = txtTripNo;
        this.txtTripType = txtTripType;
    }

    /**
     * Satisfies ViewBinding by returning the root captured at construction. That root is the top
     * of the inflated tree, and it is the view a caller attaches when inflate was called without
     * attaching.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored field rather than doing a fresh lookup, so repeated calls give the
        // same view.
        return rootView;
    }

    /**
     * Convenience form with no parent. It delegates with a null parent and attachToParent false,
     * so the inflated root gets no layout parameters from a container and is not added anywhere;
     * the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityInvoiceStarboyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because the true branch calls addView on it.
     */
    @NonNull
    public static ActivityInvoiceStarboyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when a parent is given, it is used only to
        // create layout parameters for the root. The explicit addView below does the attaching
        // instead, so the parent gets the root exactly once.
        View root = inflater.inflate(R.layout.activity_invoice_starboy, parent, false);
        // The root is added before bind runs, so if bind then throws for a missing view, the root
        // has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached, so both inflate
        // overloads return an object built by the same checks.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout. It requires the root to be a
     * RelativeLayout and every listed id to be found below it; otherwise it throws, and it never
     * returns a partly filled binding.
     */
    @NonNull
    public static ActivityInvoiceStarboyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is written before each lookup so that, when a
        // break leaves the block, it still names the view that was not found; it is read only on
        // the error path after the block.
        int id;
        // A labeled block used as a single failure exit: every null check breaks out of it to the
        // error code, while the success path returns from inside it. The String of the same name
        // declared after the block does not clash with the label, since Java keeps labels and
        // variables in separate namespaces.
        missingId:
        {
            // The root itself is this view, so it is cast rather than looked up, and no id check
            // is made for it. A root of any other class makes this cast throw ClassCastException
            // before any lookup runs.
            RelativeLayout activityInvoice = (RelativeLayout) rootView;
            // The pattern repeats for every view below: record the id, look it up under the root,
            // and break on null. For example, if the layout lacked imageAdd4, the lookups before
            // it succeed, id is left at R.id.imageAdd4 when the break happens, and the error
            // message names that id.
            id = R.id.cardViewInvoiceDetails;
            // ViewBindings.findChildViewById returns null when no view carries the id. Its result
            // is cast to the declared local type, which is the type passed on to the constructor.
            CardView cardViewInvoiceDetails = ViewBindings.findChildViewById(rootView, R.id.cardViewInvoiceDetails);
            if (cardViewInvoiceDetails == null) {
                break missingId;
            }
            // The lookups run in a fixed order, so when several views are missing, only the first
            // in this order is reported. After that one is added to the layout, the next run may
            // report another.
            id = R.id.imageAdd;
            ImageView imageAdd = ViewBindings.findChildViewById(rootView, R.id.imageAdd);
            if (imageAdd == null) {
                break missingId;
            }
            id = R.id.imageAdd1;
            ImageView imageAdd1 = ViewBindings.findChildViewById(rootView, R.id.imageAdd1);
            if (imageAdd1 == null) {
                break missingId;
            }
            id = R.id.imageAdd11;
            ImageView imageAdd11 = ViewBindings.findChildViewById(rootView, R.id.imageAdd11);
            if (imageAdd11 == null) {
                break missingId;
            }
            id = R.id.imageAdd14;
            ImageView imageAdd14 = ViewBindings.findChildViewById(rootView, R.id.imageAdd14);
            if (imageAdd14 == null) {
                break missingId;
            }
            id = R.id.imageAdd15;
            ImageView imageAdd15 = ViewBindings.findChildViewById(rootView, R.id.imageAdd15);
            if (imageAdd15 == null) {
                break missingId;
            }
            id = R.id.imageAdd16;
            ImageView imageAdd16 = ViewBindings.findChildViewById(rootView, R.id.imageAdd16);
            if (imageAdd16 == null) {
                break missingId;
            }
            id = R.id.imageAdd3;
            ImageView imageAdd3 = ViewBindings.findChildViewById(rootView, R.id.imageAdd3);
            if (imageAdd3 == null) {
                break missingId;
            }
            id = R.id.imageAdd4;
            ImageView imageAdd4 = ViewBindings.findChildViewById(rootView, R.id.imageAdd4);
            if (imageAdd4 == null) {
                break missingId;
            }
            id = R.id.imageAdd5;
            ImageView imageAdd5 = ViewBindings.findChildViewById(rootView, R.id.imageAdd5);
            if (imageAdd5 == null) {
                break missingId;
            }
            id = R.id.imageAdd8;
            ImageView imageAdd8 = ViewBindings.findChildViewById(rootView, R.id.imageAdd8);
            if (imageAdd8 == null) {
                break missingId;
            }
            id = R.id.imageAdd9;
            ImageView imageAdd9 = ViewBindings.findChildViewById(rootView, R.id.imageAdd9);
            if (imageAdd9 == null) {
                break missingId;
            }
            id = R.id.imageMinus;
            ImageView imageMinus = ViewBindings.findChildViewById(rootView, R.id.imageMinus);
            if (imageMinus == null) {
                break missingId;
            }
            id = R.id.imageViewEditPaymentMode;
            ImageView imageViewEditPaymentMode = ViewBindings.findChildViewById(rootView, R.id.imageViewEditPaymentMode);
            if (imageViewEditPaymentMode == null) {
                break missingId;
            }
            id = R.id.imageViewInvoiceInfo;
            ImageView imageViewInvoiceInfo = ViewBindings.findChildViewById(rootView, R.id.imageViewInvoiceInfo);
            if (imageViewInvoiceInfo == null) {
                break missingId;
            }
            id = R.id.imageViewPaymentMode;
            ImageView imageViewPaymentMode = ViewBindings.findChildViewById(rootView, R.id.imageViewPaymentMode);
            if (imageViewPaymentMode == null) {
                break missingId;
            }
            id = R.id.imgNextPaymentOption;
            ImageView imgNextPaymentOption = ViewBindings.findChildViewById(rootView, R.id.imgNextPaymentOption);
            if (imgNextPaymentOption == null) {
                break missingId;
            }
            id = R.id.imgPaymentOption;
            ImageView imgPaymentOption = ViewBindings.findChildViewById(rootView, R.id.imgPaymentOption);
            if (imgPaymentOption == null) {
                break missingId;
            }
            id = R.id.imgPrevPaymentOption;
            ImageView imgPrevPaymentOption = ViewBindings.findChildViewById(rootView, R.id.imgPrevPaymentOption);
            if (imgPrevPaymentOption == null) {
                break missingId;
            }
            id = R.id.imgPromo;
            ImageView imgPromo = ViewBindings.findChildViewById(rootView, R.id.imgPromo);
            if (imgPromo == null) {
                break missingId;
            }
            // Views typed as Txt are looked up the same way as platform widgets. The null check
            // guards only against absence; a view of another class under this id fails at the cast
            // instead.
            id = R.id.labelDistanceCost;
            Txt labelDistanceCost = ViewBindings.findChildViewById(rootView, R.id.labelDistanceCost);
            if (labelDistanceCost == null) {
                break missingId;
            }
            id = R.id.labelMpesaAmount;
            Txt labelMpesaAmount = ViewBindings.findChildViewById(rootView, R.id.labelMpesaAmount);
            if (labelMpesaAmount == null) {
                break missingId;
            }
            id = R.id.labelMpesaPayAccount;
            Txt labelMpesaPayAccount = ViewBindings.findChildViewById(rootView, R.id.labelMpesaPayAccount);
            if (labelMpesaPayAccount == null) {
                break missingId;
            }
            id = R.id.labelPayBy;
            Txt labelPayBy = ViewBindings.findChildViewById(rootView, R.id.labelPayBy);
            if (labelPayBy == null) {
                break missingId;
            }
            id = R.id.labelPaymentCode;
            Txt labelPaymentCode = ViewBindings.findChildViewById(rootView, R.id.labelPaymentCode);
            if (labelPaymentCode == null) {
                break missingId;
            }
            id = R.id.labelPaymentMode;
            Txt labelPaymentMode = ViewBindings.findChildViewById(rootView, R.id.labelPaymentMode);
            if (labelPaymentMode == null) {
                break missingId;
            }
            id = R.id.labelTimeCost;
            Txt labelTimeCost = ViewBindings.findChildViewById(rootView, R.id.labelTimeCost);
            if (labelTimeCost == null) {
                break missingId;
            }
            id = R.id.labelTimeCost2;
            Txt labelTimeCost2 = ViewBindings.findChildViewById(rootView, R.id.labelTimeCost2);
            if (labelTimeCost2 == null) {
                break missingId;
            }
            // Containers such as layoutBottom are bound like any other view. Finding a container
            // does not mean its children are present, because each child is checked by its own id.
            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.layoutCorporatePaymentOption;
            RelativeLayout layoutCorporatePaymentOption = ViewBindings.findChildViewById(rootView, R.id.layoutCorporatePaymentOption);
            if (layoutCorporatePaymentOption == null) {
                break missingId;
            }
            id = R.id.layoutIndividualPaymentOptions;
            LinearLayout layoutIndividualPaymentOptions = ViewBindings.findChildViewById(rootView, R.id.layoutIndividualPaymentOptions);
            if (layoutIndividualPaymentOptions == null) {
                break missingId;
            }
            id = R.id.layoutInvoiceAmountHeader;
            LinearLayout layoutInvoiceAmountHeader = ViewBindings.findChildViewById(rootView, R.id.layoutInvoiceAmountHeader);
            if (layoutInvoiceAmountHeader == null) {
                break missingId;
            }
            id = R.id.layoutInvoiceMessage;
            RelativeLayout layoutInvoiceMessage = ViewBindings.findChildViewById(rootView, R.id.layoutInvoiceMessage);
            if (layoutInvoiceMessage == null) {
                break missingId;
            }
            id = R.id.layoutMVisa;
            CardView layoutMVisa = ViewBindings.findChildViewById(rootView, R.id.layoutMVisa);
            if (layoutMVisa == null) {
                break missingId;
            }
            id = R.id.layoutMainOne;
            RelativeLayout layoutMainOne = ViewBindings.findChildViewById(rootView, R.id.layoutMainOne);
            if (layoutMainOne == null) {
                break missingId;
            }
            id = R.id.layoutMoreDetails;
            RelativeLayout layoutMoreDetails = ViewBindings.findChildViewById(rootView, R.id.layoutMoreDetails);
            if (layoutMoreDetails == null) {
                break missingId;
            }
            id = R.id.layoutMpesaInstructions;
            CardView layoutMpesaInstructions = ViewBindings.findChildViewById(rootView, R.id.layoutMpesaInstructions);
            if (layoutMpesaInstructions == null) {
                break missingId;
            }
            id = R.id.layoutPaymentMode;
            CardView layoutPaymentMode = ViewBindings.findChildViewById(rootView, R.id.layoutPaymentMode);
            if (layoutPaymentMode == null) {
                break missingId;
            }
            id = R.id.llChangePaymentMode;
            LinearLayout llChangePaymentMode = ViewBindings.findChildViewById(rootView, R.id.llChangePaymentMode);
            if (llChangePaymentMode == null) {
                break missingId;
            }
            id = R.id.llNewInvoice;
            LinearLayout llNewInvoice = ViewBindings.findChildViewById(rootView, R.id.llNewInvoice);
            if (llNewInvoice == null) {
                break missingId;
            }
            id = R.id.llNextPaymentOption;
            LinearLayout llNextPaymentOption = ViewBindings.findChildViewById(rootView, R.id.llNextPaymentOption);
            if (llNextPaymentOption == null) {
                break missingId;
            }
            id = R.id.llOldInvoice;
            LinearLayout llOldInvoice = ViewBindings.findChildViewById(rootView, R.id.llOldInvoice);
            if (llOldInvoice == null) {
                break missingId;
            }
            id = R.id.llOtherPayments;
            LinearLayout llOtherPayments = ViewBindings.findChildViewById(rootView, R.id.llOtherPayments);
            if (llOtherPayments == null) {
                break missingId;
            }
            id = R.id.llPaymentMode;
            LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, R.id.llPaymentMode);
            if (llPaymentMode == null) {
                break missingId;
            }
            id = R.id.llPaymentOptions;
            LinearLayout llPaymentOptions = ViewBindings.findChildViewById(rootView, R.id.llPaymentOptions);
            if (llPaymentOptions == null) {
                break missingId;
            }
            id = R.id.llPrevPaymentOption;
            LinearLayout llPrevPaymentOption = ViewBindings.findChildViewById(rootView, R.id.llPrevPaymentOption);
            if (llPrevPaymentOption == null) {
                break missingId;
            }
            id = R.id.llPromo;
            LinearLayout llPromo = ViewBindings.findChildViewById(rootView, R.id.llPromo);
            if (llPromo == null) {
                break missingId;
            }
            // loadingPromo is a library view class. The lookup and check are the same as for
            // platform widgets because findChildViewById is generic over any View type.
            id = R.id.loadingPromo;
            AVLoadingIndicatorView loadingPromo = ViewBindings.findChildViewById(rootView, R.id.loadingPromo);
            if (loadingPromo == null) {
                break missingId;
            }
            id = R.id.rlPromo;
            RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, R.id.rlPromo);
            if (rlPromo == null) {
                break missingId;
            }
            id = R.id.spinnerTips;
            Spinner spinnerTips = ViewBindings.findChildViewById(rootView, R.id.spinnerTips);
            if (spinnerTips == null) {
                break missingId;
            }
            id = R.id.spnPaymentModes;
            MaterialBetterSpinner spnPaymentModes = ViewBindings.findChildViewById(rootView, R.id.spnPaymentModes);
            if (spnPaymentModes == null) {
                break missingId;
            }
            id = R.id.textPaymentMode;
            TextView textPaymentMode = ViewBindings.findChildViewById(rootView, R.id.textPaymentMode);
            if (textPaymentMode == null) {
                break missingId;
            }
            id = R.id.textViewCurrency;
            TextView textViewCurrency = ViewBindings.findChildViewById(rootView, R.id.textViewCurrency);
            if (textViewCurrency == null) {
                break missingId;
            }
            id = R.id.textViewDropOffLocation;
            Txt textViewDropOffLocation = ViewBindings.findChildViewById(rootView, R.id.textViewDropOffLocation);
            if (textViewDropOffLocation == null) {
                break missingId;
            }
            id = R.id.textViewDuma1;
            Txt textViewDuma1 = ViewBindings.findChildViewById(rootView, R.id.textViewDuma1);
            if (textViewDuma1 == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceBaseFare;
            Txt textViewInvoiceBaseFare = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceBaseFare);
            if (textViewInvoiceBaseFare == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceBaseFare2;
            Txt textViewInvoiceBaseFare2 = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceBaseFare2);
            if (textViewInvoiceBaseFare2 == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceDistanceCost;
            Txt textViewInvoiceDistanceCost = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceDistanceCost);
            if (textViewInvoiceDistanceCost == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceInfo;
            Txt textViewInvoiceInfo = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceInfo);
            if (textViewInvoiceInfo == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceMinimumCost;
            Txt textViewInvoiceMinimumCost = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceMinimumCost);
            if (textViewInvoiceMinimumCost == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceMinimumCost1;
            Txt textViewInvoiceMinimumCost1 = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceMinimumCost1);
            if (textViewInvoiceMinimumCost1 == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceTimeCost;
            Txt textViewInvoiceTimeCost = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceTimeCost);
            if (textViewInvoiceTimeCost == null) {
                break missingId;
            }
            id = R.id.textViewInvoiceTimeCost2;
            Txt textViewInvoiceTimeCost2 = ViewBindings.findChildViewById(rootView, R.id.textViewInvoiceTimeCost2);
            if (textViewInvoiceTimeCost2 == null) {
                break missingId;
            }
            id = R.id.textViewMakePayment;
            Txt textViewMakePayment = ViewBindings.findChildViewById(rootView, R.id.textViewMakePayment);
            if (textViewMakePayment == null) {
                break missingId;
            }
            id = R.id.textViewPaymentOptionMessage;
            Txt textViewPaymentOptionMessage = ViewBindings.findChildViewById(rootView, R.id.textViewPaymentOptionMessage);
            if (textViewPaymentOptionMessage == null) {
                break missingId;
            }
            id = R.id.textViewPickUpLocation;
            Txt textViewPickUpLocation = ViewBindings.findChildViewById(rootView, R.id.textViewPickUpLocation);
            if (textViewPickUpLocation == null) {
                break missingId;
            }
            // textViewTotalAmount is declared as TextView, unlike most neighbouring text fields,
            // which are declared as Txt. The local type here must match the constructor parameter
            // at the same position.
            id = R.id.textViewTotalAmount;
            TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, R.id.textViewTotalAmount);
            if (textViewTotalAmount == null) {
                break missingId;
            }
            id = R.id.textViewTotalDriverTip;
            Txt textViewTotalDriverTip = ViewBindings.findChildViewById(rootView, R.id.textViewTotalDriverTip);
            if (textViewTotalDriverTip == null) {
                break missingId;
            }
            id = R.id.textViewTotalDriverTip1;
            Txt textViewTotalDriverTip1 = ViewBindings.findChildViewById(rootView, R.id.textViewTotalDriverTip1);
            if (textViewTotalDriverTip1 == null) {
                break missingId;
            }
            id = R.id.textViewTotalDriverTip2;
            Txt textViewTotalDriverTip2 = ViewBindings.findChildViewById(rootView, R.id.textViewTotalDriverTip2);
            if (textViewTotalDriverTip2 == null) {
                break missingId;
            }
            id = R.id.textViewTotalDriverTip3;
            Txt textViewTotalDriverTip3 = ViewBindings.findChildViewById(rootView, R.id.textViewTotalDriverTip3);
            if (textViewTotalDriverTip3 == null) {
                break missingId;
            }
            id = R.id.textViewTotalLittleCoins;
            Txt textViewTotalLittleCoins = ViewBindings.findChildViewById(rootView, R.id.textViewTotalLittleCoins);
            if (textViewTotalLittleCoins == null) {
                break missingId;
            }
            // The included toolbar is looked up by the id toolbar_invoice, with an underscore,
            // while the field is named toolbarInvoice. The result is kept as a plain View because
            // only the binding built from it is stored.
            id = R.id.toolbar_invoice;
            View toolbarInvoice = ViewBindings.findChildViewById(rootView, R.id.toolbar_invoice);
            if (toolbarInvoice == null) {
                break missingId;
            }
            // The nested binding is created only after the null check, so
            // LayoutToolbarBinding.bind never receives null. id is not updated for the toolbar's
            // own children, so an exception raised inside that call leaves this method directly
            // instead of through the message built after the block.
            LayoutToolbarBinding binding_toolbarInvoice = LayoutToolbarBinding.bind(toolbarInvoice);
            // Lookups resume after the toolbar for the remaining fields, in the same
            // record-id-then-check pattern.
            id = R.id.txtInvoiceHtml;
            TextView txtInvoiceHtml = ViewBindings.findChildViewById(rootView, R.id.txtInvoiceHtml);
            if (txtInvoiceHtml == null) {
                break missingId;
            }
            id = R.id.txtPaymentMode;
            TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, R.id.txtPaymentMode);
            if (txtPaymentMode == null) {
                break missingId;
            }
            id = R.id.txtPaymentOption;
            Txt txtPaymentOption = ViewBindings.findChildViewById(rootView, R.id.txtPaymentOption);
            if (txtPaymentOption == null) {
                break missingId;
            }
            id = R.id.txtPaymentOptionTitle;
            Txt txtPaymentOptionTitle = ViewBindings.findChildViewById(rootView, R.id.txtPaymentOptionTitle);
            if (txtPaymentOptionTitle == null) {
                break missingId;
            }
            id = R.id.txtTripNo;
            Txt txtTripNo = ViewBindings.findChildViewById(rootView, R.id.txtTripNo);
            if (txtTripNo == null) {
                break missingId;
            }
            // The last required lookup. Passing this check means every id above was found, which
            // is the only way execution reaches the return.
            id = R.id.txtTripType;
            Txt txtTripType = ViewBindings.findChildViewById(rootView, R.id.txtTripType);
            if (txtTripType == null) {
                break missingId;
            }
            // Arguments are passed in constructor order, and the cast root appears twice: first as
            // rootView, then as activityInvoice. A new field has to be added at the same position
            // in the field list, the constructor parameters, the assignments and this call.
            return new ActivityInvoiceStarboyBinding((RelativeLayout) rootView, activityInvoice,
                    cardViewInvoiceDetails, imageAdd, imageAdd1, imageAdd11, imageAdd14, imageAdd15,
                    imageAdd16, imageAdd3, imageAdd4, imageAdd5, imageAdd8, imageAdd9, imageMinus,
                    imageViewEditPaymentMode, imageViewInvoiceInfo, imageViewPaymentMode,
                    imgNextPaymentOption, imgPaymentOption, imgPrevPaymentOption, imgPromo,
                    labelDistanceCost, labelMpesaAmount, labelMpesaPayAccount, labelPayBy,
                    labelPaymentCode, labelPaymentMode, labelTimeCost, labelTimeCost2, layoutBottom,
                    layoutCorporatePaymentOption, layoutIndividualPaymentOptions, layoutInvoiceAmountHeader,
                    layoutInvoiceMessage, layoutMVisa, layoutMainOne, layoutMoreDetails,
                    layoutMpesaInstructions, layoutPaymentMode, llChangePaymentMode, llNewInvoice,
                    llNextPaymentOption, llOldInvoice, llOtherPayments, llPaymentMode, llPaymentOptions,
                    llPrevPaymentOption, llPromo, loadingPromo, rlPromo, spinnerTips, spnPaymentModes,
                    textPaymentMode, textViewCurrency, textViewDropOffLocation, textViewDuma1,
                    textViewInvoiceBaseFare, textViewInvoiceBaseFare2, textViewInvoiceDistanceCost,
                    textViewInvoiceInfo, textViewInvoiceMinimumCost, textViewInvoiceMinimumCost1,
                    textViewInvoiceTimeCost, textViewInvoiceTimeCost2, textViewMakePayment,
                    textViewPaymentOptionMessage, textViewPickUpLocation, textViewTotalAmount,
                    textViewTotalDriverTip, textViewTotalDriverTip1, textViewTotalDriverTip2,
                    textViewTotalDriverTip3, textViewTotalLittleCoins, binding_toolbarInvoice,
                    txtInvoiceHtml, txtPaymentMode, txtPaymentOption, txtPaymentOptionTitle, txtTripNo,
                    txtTripType);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // turns the numeric id into its full resource name in the form package:id/entry, so a
        // missing imageAdd4 yields a name ending in id/imageAdd4 rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying the resource name instead of returning null,
        // which keeps the @NonNull return type of bind. Both inflate methods pass this exception
        // on to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
