/*
 * Shows a virtual-card form with a currency spinner, an amount field and a card-type radio group.
 * The create button shows a full-screen loading dialog and, two seconds later, a success dialog. A
 * main-thread handler carries the delayed step, and the loadingDialog field links the two dialogs
 * so the success step can close the loading one. onDestroy clears the handler's queue and the
 * dialog so the delayed step cannot run after the activity is gone.
 */
package com.norvebex.littlecabrider.mastercard.virtual_cards;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class CreateCardActivity extends AppCompatActivity {

    private Spinner spinnerCurrency;
    private TextInputEditText etAmount;
    private RadioGroup rgCardType;
    private Button btnCreate;
    private Dialog loadingDialog;
    /**
     * Bound to the main looper so the delayed callback runs on the UI thread, where dialogs must
     * be shown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    TextView txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_card);

        spinnerCurrency = findViewById(R.id.spinnerCurrency);
        etAmount = findViewById(R.id.etAmount);
        rgCardType = findViewById(R.id.rgCardType);
        btnCreate = findViewById(R.id.btnCreate);

        // Set currency options
        ArrayList<String> currencies = new ArrayList<>();
        // Only two currency codes are offered, in this order, so KES is the spinner's initial
        // selection.
        currencies.add("KES");
        currencies.add("USD");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, currencies);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCurrency.setAdapter(adapter);

        btnCreate.setOnClickListener(v -> {
            // 1. Show loading dialog
            showLoadingDialog();

            // 2. Simulate card creation and show success dialog after 2 seconds
            handler.postDelayed(this::showSuccessDialog, 2000);
        });

        initToolbar();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, so a queued
        // showSuccessDialog never runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Dismissing here keeps a dialog window from staying attached to the finished activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    private void initToolbar() {
        ImageView btnBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens the home screen as a new activity and finishes this one, instead of
                // just returning to the previous screen on the stack.
                Intent intent = new Intent(CreateCardActivity.this, MainHomeScreenNew.class);
                startActivity(intent);
                CreateCardActivity.this.finish();
            }
        });

        txtToolbarTitle.setText("Create Virtual Card");
    }

    private void showLoadingDialog() {
        // The translucent, title-less theme makes the loading dialog cover the screen.
        // setCancelable(false) stops back presses or outside taps from closing it before the delay
        // ends.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
        // Stored so showSuccessDialog and onDestroy can dismiss it later.
        loadingDialog = dialog;
    }

    private void showSuccessDialog() {
        // Closes the loading dialog first so only the success dialog remains visible.
        if (loadingDialog != null) loadingDialog.dismiss();

        Dialog dialog = new Dialog(this);
        // requestWindowFeature must come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(true);

        View btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // The submit button only dismisses the dialog, and the user stays on this screen.
        btnSubmit.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
