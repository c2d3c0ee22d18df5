/*
 * Binds the activity_verify_phone_number layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind finds each required descendant by id, wraps the included toolbar
 * in its own LayoutToolbarBinding, and either builds the binding or throws with the name of the
 * first missing id. Fields are set once in the private constructor and all refer to views of that
 * one tree. The root itself is exposed twice, through getRoot and through
 * activityVerifyPhoneNumber.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

/**
 * @noinspection ALL
 */
public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same RelativeLayout here and to
     * activityVerifyPhoneNumber.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by id but taken from the root view, so it is the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout activityVerifyPhoneNumber;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView btnVerifyOTP;

    @NonNull
    public final EditText edtPassword;

    /**
     * Typed as the library's PinView, so the layout must declare that view class at this id. Any
     * other class makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final PinView firstPinView;

    @NonNull
    public final ImageButton imgDeleteCorporate;

    @NonNull
    public final ImageView imgPinLoading;

    @NonNull
    public final ImageView imgPinSize;

    @NonNull
    public final ImageView imgShowPin;

    @NonNull
    public final ImageView imgVerified;

    @NonNull
    public final LinearLayout layoutHeadingMessage;

    @NonNull
    public final LinearLayout layoutVerifyPhoneNext;

    @NonNull
    public final LinearLayout llCorporate;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llVerifyOTP;

    @NonNull
    public final LinearLayout mainLogin;

    @NonNull
    public final RelativeLayout rlCorporate;

    /**
     * Holds a view of the app's own Txt type. As with every lookup, a view of another class at
     * that id would fail the cast in bind.
     */
    @NonNull
    public final Txt textViewDuma1;

    /**
     * Holds a nested binding, not a view: bind wraps the view found at toolbar_verify_phone with
     * LayoutToolbarBinding.bind and stores the result here.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarVerifyPhone;

    @NonNull
    public final Txt txtChangeNumber;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final Txt txtResendSMS;

    @NonNull
    public final Txt txtSkip;

    @NonNull
    public final Txt txtTimer;

    /**
     * Only bind calls this, and only after all 23 id lookups succeed, so no field is null.
     */
    private ActivityVerifyPhoneNumberBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityVerifyPhoneNumber, @NonNull TextView btnSubmit,
            @NonNull TextView btnVerifyOTP, @NonNull EditText edtPassword,
            @NonNull PinView firstPinView, @NonNull ImageButton imgDeleteCorporate,
            @NonNull ImageView imgPinLoading, @NonNull ImageView imgPinSize,
            @NonNull ImageView imgShowPin, @NonNull ImageView imgVerified,
            @NonNull LinearLayout layoutHeadingMessage, @NonNull LinearLayout layoutVerifyPhoneNext,
            @NonNull LinearLayout llCorporate, @NonNull LinearLayout llFooter,
            @NonNull LinearLayout llVerifyOTP, @NonNull LinearLayout mainLogin,
            @NonNull RelativeLayout rlCorporate, @NonNull Txt textViewDuma1,
            @NonNull LayoutToolbarBinding toolbarVerifyPhone, @NonNull Txt txtChangeNumber,
            @NonNull TextView txtMessage, @NonNull Txt txtResendSMS, @NonNull Txt txtSkip,
            @NonNull Txt txtTimer) {
        this.rootView = rootView;
        this.activityVerifyPhoneNumber = activityVerifyPhoneNumber;
        this.btnSubmit = btnSubmit;
        this.btnVerifyOTP = btnVerifyOTP;
        this.edtPassword = edtPassword;
        this.firstPinView = firstPinView;
        this.imgDeleteCorporate = imgDeleteCorporate;
        this.imgPinLoading = imgPinLoading;
        this.imgPinSize = imgPinSize;
        this.imgShowPin = imgShowPin;
        this.imgVerified = imgVerified;
        this.layoutHeadingMessage = layoutHeadingMessage;
        this.layoutVerifyPhoneNext = layoutVerifyPhoneNext;
        this.llCorporate = llCorporate;
        this.llFooter = llFooter;
        this.llVerifyOTP = llVerifyOTP;
        this.mainLogin = mainLogin;
        this.rlCorporate = rlCorporate;
        this.textViewDuma1 = textViewDuma1;
        this.toolbarVerifyPhone = toolbarVerifyPhone;
        this.txtChangeNumber = txtChangeNumber;
        this.txtMessage = txtMessage;
        this.txtResendSMS = txtResendSMS;
        this.txtSkip = txtSkip;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. With no parent, the layout's root attributes are not
        // turned into layout parameters, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root itself, which bind
        // requires. Attaching is done separately with addView.
        View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
        // When the flag is true, parent must be non-null, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException rather than the missing-view error.
            RelativeLayout activityVerifyPhoneNumber = (RelativeLayout) rootView;

            // Each step records the id before searching so the error path below can name it. The
            // checks run in this fixed order, e.g. with both btnSubmit and txtTimer absent, the
            // message names btnSubmit.
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btnVerifyOTP;
            TextView btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyOTP == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.firstPinView;
            PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
            if (firstPinView == null) {
                break missingId;
            }

            id = R.id.imgDeleteCorporate;
            ImageButton imgDeleteCorporate = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteCorporate == null) {
                break missingId;
            }

            id = R.id.imgPinLoading;
            ImageView imgPinLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgPinLoading == null) {
                break missingId;
            }

            id = R.id.imgPinSize;
            ImageView imgPinSize = ViewBindings.findChildViewById(rootView, id);
            if (imgPinSize == null) {
                break missingId;
            }

            id = R.id.imgShowPin;
            ImageView imgShowPin = ViewBindings.findChildViewById(rootView, id);
            if (imgShowPin == null) {
                break missingId;
            }

            id = R.id.imgVerified;
            ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
            if (imgVerified == null) {
                break missingId;
            }

            id = R.id.layoutHeadingMessage;
            LinearLayout layoutHeadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadingMessage == null) {
                break missingId;
            }

            id = R.id.layoutVerifyPhoneNext;
            LinearLayout layoutVerifyPhoneNext = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyPhoneNext == null) {
                break missingId;
            }

            id = R.id.llCorporate;
            LinearLayout llCorporate = ViewBindings.findChildViewById(rootView, id);
            if (llCorporate == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llVerifyOTP;
            LinearLayout llVerifyOTP = ViewBindings.findChildViewById(rootView, id);
            if (llVerifyOTP == null) {
                break missingId;
            }

            id = R.id.mainLogin;
            LinearLayout mainLogin = ViewBindings.findChildViewById(rootView, id);
            if (mainLogin == null) {
                break missingId;
            }

            id = R.id.rlCorporate;
            RelativeLayout rlCorporate = ViewBindings.findChildViewById(rootView, id);
            if (rlCorporate == null) {
                break missingId;
            }

            id = R.id.textViewDuma1;
            Txt textViewDuma1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewDuma1 == null) {
                break missingId;
            }

            id = R.id.toolbar_verify_phone;
            // Looked up as a plain View because it is handed whole to LayoutToolbarBinding.bind
            // instead of being stored directly.
            View toolbarVerifyPhone = ViewBindings.findChildViewById(rootView, id);
            if (toolbarVerifyPhone == null) {
                break missingId;
            }
            // The toolbar is bound in line, before txtChangeNumber and the later ids are checked,
            // so anything this call throws takes precedence over a later missing view.
            LayoutToolbarBinding binding_toolbarVerifyPhone = LayoutToolbarBinding.bind(toolbarVerifyPhone);

            id = R.id.txtChangeNumber;
            Txt txtChangeNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtChangeNumber == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtResendSMS;
            Txt txtResendSMS = ViewBindings.findChildViewById(rootView, id);
            if (txtResendSMS == null) {
                break missingId;
            }

            id = R.id.txtSkip;
            Txt txtSkip = ViewBindings.findChildViewById(rootView, id);
            if (txtSkip == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            Txt txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            return new ActivityVerifyPhoneNumberBinding((RelativeLayout) rootView,
                    activityVerifyPhoneNumber, btnSubmit, btnVerifyOTP, edtPassword, firstPinView,
                    imgDeleteCorporate, imgPinLoading, imgPinSize, imgShowPin, imgVerified,
                    layoutHeadingMessage, layoutVerifyPhoneNext, llCorporate, llFooter, llVerifyOTP,
                    mainLogin, rlCorporate, textViewDuma1, binding_toolbarVerifyPhone,
                    txtChangeNumber, txtMessage, txtResendSMS, txtSkip, txtTimer);
        }
        // Converts the failing id into its full resource name so the message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so a returned binding never carries a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
