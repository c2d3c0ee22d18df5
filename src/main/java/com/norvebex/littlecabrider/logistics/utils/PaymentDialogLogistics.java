/*
 * Builds and shows a fixed-size, non-cancelable payment dialog for a logistics order. The dialog
 * lists the rider's wallets from preferences in a spinner, and picking a wallet stores its name
 * and id. Pay hands the chosen M-Pesa wallet and the total minus the Little Wallet balance to
 * openPaymentWaitingPage. The load-wallet link starts LoadCashActivity with that same shortfall.
 * showPaymentDialog must run first, because it creates prefs and the views that the other methods
 * use.
 */
package com.norvebex.littlecabrider.logistics.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PaymentDialogLogistics {


    Dialog paymentDialog;
    TextView total,txtCancel,txtPay,txtloadWallet;
    /**
     * Set from grandTotal and used for both the payment amount and the top-up amount.
     */
    double totalCost = 0.0;
    MaterialBetterSpinner materialPaymentMode;
    String wallet_id = "",wallet_name ="";
    JSONArray jsonArrayWalletIds,jsonArrayWallets;
    ArrayAdapter<String> arrayAdapterPayments;
    AppPreferences prefs;
    double remaining = 0.0;
    String required = "Required";
    String message="";
    ArrayList wallets = new ArrayList();
    ArrayList wallets_ids = new ArrayList();
    /**
     * Filled from the Little Wallet spinner label, and stays "0" when no such wallet is listed.
     */
    String loadcash_available_balance ="0";


    public void showPaymentDialog(Activity activity,Context context, int grandTotal) {
        prefs = new AppPreferences(context);
        paymentDialog = new Dialog(context, R.style.DialogThemeLogistics);
        paymentDialog.setContentView(R.layout.layout_payment_logistics);
        totalCost = grandTotal;

        total = paymentDialog.findViewById(R.id.txtGrandTotalLogistics);
        txtloadWallet = paymentDialog.findViewById(R.id.txtLoadWalletLogistics);
        materialPaymentMode = paymentDialog.findViewById(R.id.materialPaymentModeLogistics);
        txtCancel = paymentDialog.findViewById(R.id.txtCancelPayLogistics);
        txtPay = paymentDialog.findViewById(R.id.txtPayLogistics);

        txtloadWallet.setOnClickListener(v -> loadWallet(context));
       txtCancel.setOnClickListener(view -> {
           paymentDialog.dismiss();
       });

       txtPay.setOnClickListener(view -> confirmPayment(activity));

        total.setText("Kes " + AppUtils2.amountFormat(grandTotal));
        setupPaymentModes(context,materialPaymentMode);

        // The dialog takes 90% of the screen width and 29% of its height, so a 1080 by 2340 screen
        // gives 972 by 678 pixels after the casts truncate.
        int deviceWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int deviceHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.29);

        paymentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        paymentDialog.setCancelable(false);
        paymentDialog.getWindow().setLayout(deviceWidth, deviceHeight);
        paymentDialog.create();
        paymentDialog.show();


    }

    /**
     * With no wallet chosen, a "Required" popup appears. A chosen wallet for which is_wallet_mpesa
     * is false does nothing. For example, a total of 1500 with a balance that converts to 200
     * sends 1300 as the remaining amount.
     */
    private void confirmPayment(Activity activity) {
        if (!wallet_name.equals("")){
            if (AppUtils2.is_wallet_mpesa(wallet_name)){
                remaining = totalCost - AppUtils2.getDouble2(loadcash_available_balance);
                AppUtils2.openPaymentWaitingPage(activity,wallet_id, "", remaining);
            }
        }else {
            message = "Please choose a payment method";
            AppUtils2.showPopMenuTitleMessage(activity, "", required, message, "", null);
        }
    }

    private void setupPaymentModes(Context context, MaterialBetterSpinner materialPaymentMode) {
        ArrayList<MaterialBetterSpinner> spinnerList = new ArrayList<>();
        spinnerList.add(materialPaymentMode);
        AppUtils2.instantiateMaterialBetterSpinner(context, spinnerList);

        // On a JSONException, the lists keep the entries added before it, and the spinner shows
        // only those.
        try {
            // Each stored preference is split on semicolons and its first token is dropped. Names
            // and ids must line up index by index, because the click handler reads both lists at
            // the same position.
            jsonArrayWallets = new JSONArray(prefs.getRideWalletNames().split(";"));
            jsonArrayWallets.remove(0);

            jsonArrayWalletIds = new JSONArray(prefs.getRideWalletIDs().split(";"));
            jsonArrayWalletIds.remove(0);


            for (int i = 0; i < jsonArrayWallets.length(); i++) {
                wallets.add(jsonArrayWallets.get(i));
            }

            for (int i = 0; i < jsonArrayWalletIds.length(); i++) {
                wallets_ids.add(jsonArrayWalletIds.get(i));
            }
        }catch (JSONException e) {

        }

        if (wallets != null) {

            arrayAdapterPayments = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, wallets);

            for (int i = 0; i < wallets.size(); i++) {
                // The Little Wallet label carries its balance, so the value that
                // getNumberOnlyFromString extracts becomes the available balance. A later matching
                // label overwrites an earlier one.
                if (wallets.get(i).toString().contains("Little Wallet")) {
                    loadcash_available_balance = AppUtils2.getNumberOnlyFromString(wallets.get(i).toString());
                }
            }


        } else {
            arrayAdapterPayments = AppUtils2.getEmptyArrayAdapter(context, "Choose Payment Mode");
        }

        materialPaymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                wallet_id = wallets_ids.get(i).toString();
                wallet_name = wallets.get(i).toString();
            }
        });

        materialPaymentMode.setAdapter(arrayAdapterPayments);

    }


    private void loadWallet(Context context) {
        Intent intentWallet = new Intent(context, LoadCashActivity.class);
        try {
            // The amount is sent as a string. Any exception while building it leaves the extra
            // unset, and the activity still starts.
            intentWallet.putExtra("passed_amount", totalCost - AppUtils2.getDouble2(loadcash_available_balance) + "");
        } catch (Exception e) {

        }
        context.startActivity(intentWallet);
    }
}
