/*
 * Entry screen of the logistics section, with buttons for requesting a delivery, viewing
 * deliveries and viewing history. Each of those three buttons starts its screen and finishes this
 * one, so the landing page is not kept underneath. HistoryActivity comes back by starting a new
 * landing page, and the back arrow here only finishes the screen.
 */
package com.norvebex.littlecabrider.logistics.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.databinding.ActivityLandingPageBinding;
import com.norvebex.littlecabrider.utils.AppUtils2;

public class LandingPageActivity extends AppCompatActivity {

    private ActivityLandingPageBinding landingPageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        landingPageBinding = ActivityLandingPageBinding.inflate(getLayoutInflater());
        setContentView(landingPageBinding.getRoot());

        setLandingPageScreenListeners();
        AppUtils2.cancelNotification(LandingPageActivity.this);

        Intent intent = getIntent();
        final String action = intent.getAction();
        final Uri data = intent.getData();
    }

    /**
     * Sends an implicit broadcast that receivers find by its action string, carrying the method
     * name and two data strings as extras. FLAG_INCLUDE_STOPPED_PACKAGES lets it reach receivers
     * in apps that are in the stopped state. Sending through the application context keeps the
     * broadcast independent of this activity.
     */
    private void sendBroadCast(String method, String data2, String data3) {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        i.setAction("com.craft.little");
        i.putExtra("method", method);
        i.putExtra("data2", data2);
        i.putExtra("data3", data3);
        getApplicationContext().sendBroadcast(i);
    }

    private void setLandingPageScreenListeners() {
        landingPageBinding.txtRequestDeliveryLogistics.setOnClickListener(view -> {
            switchToMainScreen();
        });

        landingPageBinding.txtMyBidsLogistics.setOnClickListener(view -> {
            switchToMyDeliveriesScreen();
        });

        landingPageBinding.txtHistoryLogistics.setOnClickListener(view -> {
            switchToHistoryScreen();
        });

        // Finishes without starting another screen, so the user returns to whatever is below in
        // the task.
        landingPageBinding.imgLogisticsBack.setOnClickListener(view -> {
            LandingPageActivity.this.finish();
        });
    }

    private void switchToHistoryScreen() {
        startActivity(new Intent(this, HistoryActivity.class));
        finish();
    }

    private void switchToMyDeliveriesScreen() {
        startActivity(new Intent(this, DeliveriesActivity.class));
        finish();
    }

    private void switchToMainScreen() {
        startActivity(new Intent(this, LocationActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back keeps the default finish behaviour and then only writes a log entry.
        super.onBackPressed();
        AppUtils2.log("test", "onBack");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils2.log("test", "onDestroy");
    }
}
