/*
 * Shows a camera QR scanner screen and returns the first non-empty code it reads to the calling
 * activity. onCreate reads the attendance details, broadcast code and request code from the
 * launching intent. onScanned then vibrates, broadcasts the raw text, and strips known deep-link
 * prefixes when the request code is 7675. It then sets RESULT_OK with the code and the passed-in
 * extras before closing. The scanned_items counter makes sure that only one scan is ever accepted,
 * and the lifecycle methods pause and resume the reader in step with the activity.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.android.gms.vision.barcode.Barcode;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

public class AS extends AppCompatActivity implements BarcodeReader.BarcodeReaderListener {
    TextView txtToolbarTitle;
    BarcodeReader barcodeReader;
    boolean torch_on = false;

    /**
     * Starts at the app default and is replaced by the launching intent's REQUEST_CODE_QR extra.
     * Only the value 7675 changes how the scanned text is handled.
     */
    int REQUEST_CODE_QR = AppConstants2.REQUEST_CODE_QR;
    String attendance_qrcode = "";
    String attendance_corporate_id = "";
    String attendance_task_id = "";
    String attendance_reason = "";
    String broad_cast_code_qr = "";
    /**
     * Counts accepted scans. onScanned acts only while this is 0, so at most one code is returned
     * even if the reader reports more before finish takes effect.
     */
    int scanned_items = 0;

    /**
     * Method name used for the broadcast sent on a scan. It is overwritten from the broadcast_code
     * extra whenever the activity has a launching intent.
     */
    String broadcast_code = "CRV_AS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        AppUtils2.log("iamherea", "3a");

        // get the barcode reader instance
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_fragment);
        // Registers this activity so that onScanned and the other listener callbacks receive the
        // reader's results.
        barcodeReader.setListener(this);

        (findViewById(R.id.llReader)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        initToolbar();

        Intent i = getIntent();
        // Each string field is copied as given, so a missing extra leaves that field null rather
        // than at its empty default.
        if (i != null) {
            String broadcast_code_parrent = i.getStringExtra("broadcast_code");
            attendance_qrcode = i.getStringExtra("attendance_qrcode");
            attendance_corporate_id = i.getStringExtra("attendance_corporate_id");
            attendance_task_id = i.getStringExtra("attendance_task_id");
            broadcast_code = i.getStringExtra("broadcast_code");
            attendance_reason = i.getStringExtra("attendance_reason");
            broad_cast_code_qr = i.getStringExtra("broadcast_code");
            // Falls back to the app default when the intent carries no such extra.
            REQUEST_CODE_QR = i.getIntExtra("REQUEST_CODE_QR", AppConstants2.REQUEST_CODE_QR);
            // The parent code is applied only when it is non-empty after nullCheck with an empty
            // fallback.
            if (!AppUtils2.nullCheck(broadcast_code_parrent, "").isEmpty()) {
                broadcast_code = broadcast_code_parrent;
            }
        }


        findViewById(R.id.llTorch).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switchFlashLight();
            }
        });


    }


    private void initToolbar() {

        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText("Scan QR Code");

    }

    public void switchFlashLight() {
    }

    @Override
    public void onScanned(Barcode barcode) {
        // Ignores callbacks while the activity is closing, after one code has been accepted, and
        // when the text is missing or empty. Because of this, a blank read never uses up the
        // single allowed scan.
        if (isFinishing()) return;
        if (scanned_items != 0) return;
        if (barcode == null) return;
        if (barcode.displayValue == null) return;
        if (barcode.displayValue.length() <= 0) return;

        // The scan is counted before the result is built, so any later callback is turned away by
        // the check above.
        scanned_items = scanned_items + 1;
        // Vibration is best effort. Any failure, such as a null vibrator service, is swallowed so
        // that the scan result is still returned.
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(400);
        } catch (Exception e) {
        }

        AppUtils2.log("iamherea", "3c");

        String qrtext = barcode.displayValue;
        // The broadcast carries the raw text, taken before any prefix stripping.
        String bc = broadcast_code;
        attendance_qrcode = qrtext;

        AppUtils2.log("onscan-asqr", qrtext);

        sendBroadcast(bc, "", qrtext);

        AppUtils2.log("actvyResult-AS", "AS-> Send to SimpleScanner --->" +
                ":attendance_qrcode:" + attendance_qrcode +
                ":attendance_corporate_id:" + attendance_corporate_id +
                ":attendance_task_id:" + attendance_task_id +
                ":broadcast_code:" + broadcast_code +
                ":attendance_reason:" + attendance_reason
        );

        // Strip the IoT deep-link prefixes so only the code remains
        if (REQUEST_CODE_QR == 7675) {
            attendance_qrcode = attendance_qrcode.replace("rideapp://ridehub.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("https://ridehub.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("http://ridehub.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("ridehub.example/app/ride/iot/", "");

            // These are the same four forms for the second host. replace removes every occurrence
            // in the text, not only a leading one.
            attendance_qrcode = attendance_qrcode.replace("rideapp://ridezone.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("https://ridezone.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("http://ridezone.example/app/ride/iot/", "");
            attendance_qrcode = attendance_qrcode.replace("ridezone.example/app/ride/iot/", "");

        }

        Intent intent = new Intent();
        // qr_text and attendance_qrcode carry the same code, stripped of prefixes when the request
        // code is 7675.
        intent.putExtra("qr_text", attendance_qrcode);

        intent.putExtra("attendance_qrcode", attendance_qrcode);
        intent.putExtra("attendance_corporate_id", attendance_corporate_id);
        intent.putExtra("attendance_task_id", attendance_task_id);
        intent.putExtra("broadcast_code", broadcast_code);
        intent.putExtra("attendance_reason", attendance_reason);
        // This second put under the same key replaces the one two lines above. The caller
        // therefore receives broad_cast_code_qr, which is the launching intent's extra as given.
        intent.putExtra("broadcast_code", broad_cast_code_qr);

        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * Builds a broadcast under the action com.craft.little.code with the method and two data
     * strings, then hands it to AppUtils2.sendBroadcast. FLAG_INCLUDE_STOPPED_PACKAGES lets it
     * reach apps in the stopped state. onScanned passes an empty data2 and the raw scan as data3.
     */
    public void sendBroadcast(String method, String data2, String data3) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method", method);
        broadcastIntent.putExtra("data2", data2);
        broadcastIntent.putExtra("data3", data3);
        AppUtils2.sendBroadcast(getApplicationContext(), broadcastIntent);
    }


    @Override
    public void onScannedMultiple(List<Barcode> list) {
        AppUtils2.log("iamherea", "4a");

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {
        AppUtils2.log("iamherea", "4b");

    }

    @Override
    public void onScanError(String errorMessage) {
        AppUtils2.log("iamherea", "4c-" + errorMessage);
    }

    @Override
    public void onCameraPermissionDenied() {
        AppUtils2.log("iamherea", "4d");
        // The scanner cannot work without the camera, so the screen closes. No result is set here,
        // so the caller receives the default canceled result.
        Toast.makeText(getApplicationContext(), "Camera permission denied! Please enable Camera Permission for Little App in your phone settings", Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    public void onDestroy() {
        // Pausing here and in onStop, and resuming in onResume, keeps the reader scanning only
        // while the screen is in use.
        barcodeReader.pauseScanning();
        super.onDestroy();
    }

    @Override
    public void onStop() {


        barcodeReader.pauseScanning();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeReader.resumeScanning();
    }

}
