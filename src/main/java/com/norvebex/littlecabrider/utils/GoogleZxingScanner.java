/*
 * Shows a live camera barcode view, decodes codes continuously and hands the decoded text back to
 * the calling activity through setResult, then finishes. Intent extras from the caller set the
 * request code, broadcast method, attendance fields, title and whether manual text entry is
 * offered. For shuttle booking only the text is returned; on every other path the scanner also
 * vibrates for camera scans, sends an app broadcast and returns the text with all attendance
 * fields. A retry button hands the attendance fields to AS and relays its result back in the same
 * shape. The attendance fields and REQUEST_CODE_QR are shared state read by every result path.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvebex.littlecabrider.AS;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.shuttle.ShuttleActivity;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.List;

public class GoogleZxingScanner extends AppCompatActivity {

    /**
     * The default only survives when getIntent() returns null; otherwise onCreate overwrites it
     * with the "broadcast_code" extra, which may be null when absent.
     */
    String broadcast_code = "CRV_AS";
    /**
     * Chooses the result shape (shuttle booking vs attendance), is the request code used to launch
     * AS, and is matched again in onActivityResult.
     */
    int REQUEST_CODE_QR = AppConstants2.REQUEST_CODE_QR;
    /**
     * Mirrors the real torch state; written only by the torch listener callbacks and by
     * switchFlashLight, and read by the torch button to decide whether to switch on or off.
     */
    boolean torch_on = false;
    String attendance_qrcode = "";
    String attendance_corporate_id = "";
    String attendance_task_id = "";
    String attendance_reason = "";
    /**
     * Every result intent puts this value under "broadcast_code" after broadcast_code, so the
     * later put wins and this raw extra is what receivers get for that key.
     */
    String broad_cast_code_qr = "";
    ImageView llTorch;
    /**
     * When true, sendBroadcast replaces the method with "openqr" and adds the message fields.
     */
    boolean open_qr = false;
    boolean allow_text_input = false;
    TextView txtABC;
    TextView txtScannerTitle;
    TextView txtToolbarTitle;

    private DecoratedBarcodeView barcodeView;
    /**
     * Matched in onRequestPermissionsResult to tell the camera request apart from others.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starboy_scanner);

        // Must be found before the permission check, because startBarcodeScanner uses it straight
        // away when permission is already granted.
        barcodeView = findViewById(R.id.barcode_scanner);

        // Check for camera permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startBarcodeScanner();
        } else {
            // Decoding then starts only from onRequestPermissionsResult once the user grants
            // access.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        }

        // Views are bound before the intent is read, because the title extra is written into
        // txtScannerTitle.
        initToolbar();
        getViews();

        Intent mIntent = getIntent();
        if (mIntent != null) {
            String broadcast_code_x = mIntent.getStringExtra("broadcast_code");
            allow_text_input = mIntent.getBooleanExtra("allow_text_input", false);
            open_qr = mIntent.getBooleanExtra("open_qr", false);
            attendance_qrcode = mIntent.getStringExtra("attendance_qrcode");
            attendance_corporate_id = mIntent.getStringExtra("attendance_corporate_id");
            attendance_task_id = mIntent.getStringExtra("attendance_task_id");
            broadcast_code = mIntent.getStringExtra("broadcast_code");
            attendance_reason = mIntent.getStringExtra("attendance_reason");
            broad_cast_code_qr = mIntent.getStringExtra("broadcast_code");

            REQUEST_CODE_QR = mIntent.getIntExtra("REQUEST_CODE_QR", AppConstants2.REQUEST_CODE_QR);


            // Only a non-empty broadcast code extra is applied here; an empty one leaves the value
            // set just above.
            if (!AppUtils2.nullCheck(broadcast_code_x, "").isEmpty()) {
                broadcast_code = broadcast_code_x;
            }


            String scanner_title = mIntent.getStringExtra("ScannerTitle");
            if (!AppUtils2.nullCheck(scanner_title, "").isEmpty()) {
                // The title extra may contain HTML markup, so it is rendered through Html.fromHtml
                // rather than shown as raw text.
                txtScannerTitle.setText(Html.fromHtml(scanner_title));
            }

        }

        findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Manual entry is offered only when the caller passed allow_text_input as true.
        txtABC.setVisibility(allow_text_input ? View.VISIBLE : View.GONE);
        txtABC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data items are passed, so the text entry dialog is always shown here, with
                // its input type taken from txtABC's tag.
                selectValuePopup(GoogleZxingScanner.this, "text", txtABC, null, "QR Text", "Type Below", null, 0L, 0L);
            }
        });

        LinearLayout llRetry = findViewById(R.id.llRetry);

        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (open_qr) {
                }
            }
        }, 20000L);

        // Keeps torch_on and the button's look in step with the torch's actual state, so the
        // button toggle below reads the true state.
        barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch_on = true;
                llTorch.setBackground(getResources().getDrawable(R.drawable.border_rounded_square_warning));
                llTorch.setImageResource(R.drawable.flashlight_on);
            }

            @Override
            public void onTorchOff() {
                torch_on = false;
                llTorch.setBackground(getResources().getDrawable(R.drawable.border_rounded_square_white));
                llTorch.setImageResource(R.drawable.flashlight);
            }
        });

        llTorch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (torch_on) {
                    barcodeView.setTorchOff();
                } else {
                    barcodeView.setTorchOn();
                }
            }
        });

        findViewById(R.id.llRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils2.log("actvyResult-SimpleScanner", "SimpleScanner-> Start AS--->"
                        + ":attendance_qrcode:" + attendance_qrcode
                        + ":attendance_corporate_id:" + attendance_corporate_id
                        + ":attendance_task_id:" + attendance_task_id
                        + ":broadcast_code:" + broadcast_code
                        + ":attendance_reason:" + attendance_reason
                );

                // Hands the current attendance fields to AS; its result comes back to
                // onActivityResult under REQUEST_CODE_QR.
                Intent intent = new Intent(GoogleZxingScanner.this, AS.class);
                intent.putExtra("attendance_qrcode", attendance_qrcode);
                intent.putExtra("attendance_corporate_id", attendance_corporate_id);
                intent.putExtra("attendance_task_id", attendance_task_id);
                intent.putExtra("broadcast_code", broadcast_code);
                intent.putExtra("attendance_reason", attendance_reason);
                // This second "broadcast_code" put replaces the first, so AS receives
                // broad_cast_code_qr.
                intent.putExtra("broadcast_code", broad_cast_code_qr);
                startActivityForResult(intent, REQUEST_CODE_QR);
            }
        });
    }

    private void getViews() {
        llTorch = findViewById(R.id.llTorch);
        txtABC = findViewById(R.id.txtABC);
        txtScannerTitle = findViewById(R.id.txtScannerTitle);
    }

    /**
     * Registers a continuous decode callback; each decoded code is handled on the spot, and the
     * view is paused first so no further codes are handled while the result is built.
     */
    private void startBarcodeScanner() {
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String scannedCode = result.getText();
                AppUtils2.log("zxing_barcode", "Barcode scanned: " + scannedCode);
                barcodeView.pause(); // Stop scanning

                // Shuttle booking returns only qr_text, with no vibration, broadcast or attendance
                // fields.
                if (REQUEST_CODE_QR == AppConstants.RequestCode.SHUTTLE_BOOKING.code) {

                    Intent intent = new Intent(GoogleZxingScanner.this, ShuttleActivity.class);
                    intent.putExtra("qr_text", scannedCode);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {

                    String data2 = broadcast_code;
                    attendance_qrcode = scannedCode;

                    // A null result or one of at most one character is dropped without returning
                    // or finishing.
                    if (scannedCode == null || scannedCode.length() <= 1) {

                    } else {

                        try {
                            // Vibration failure is swallowed so it cannot stop the result from
                            // being returned.
                            Vibrator vibratorx = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            vibratorx.vibrate(400L);
                        } catch (Exception e) {
                        }

                        AppUtils2.log("onscan-asqr2", scannedCode);
                        // The broadcast goes out before the result is set and the activity
                        // finishes.
                        sendBroadcast(data2, "", scannedCode); //Send this result back to the APP which made the call to this scanner

                        Intent intent = new Intent();
                        // For this request code, known link prefixes are removed so only the
                        // trailing part remains, e.g. a scanned prefix followed by "ABC123"
                        // returns "ABC123"; text with no prefix passes unchanged. The
                        // scheme-qualified forms are removed before the bare host form, because
                        // removing the bare form first would leave the scheme behind.
                        // String.replace removes every occurrence, not only a leading one.
                        if (REQUEST_CODE_QR == 7675) {
                            attendance_qrcode = attendance_qrcode.replace("rideapp://rides.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("https://rides.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("http://rides.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("rides.example/app/ride/iot/", "");

                            attendance_qrcode = attendance_qrcode.replace("rideapp://rides-region.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("https://rides-region.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("http://rides-region.example/app/ride/iot/", "");
                            attendance_qrcode = attendance_qrcode.replace("rides-region.example/app/ride/iot/", "");
                        }

                        // qr_text and attendance_qrcode carry the same value so callers can read
                        // either key.
                        intent.putExtra("qr_text", attendance_qrcode);
                        intent.putExtra("attendance_qrcode", attendance_qrcode);
                        intent.putExtra("attendance_corporate_id", attendance_corporate_id);
                        intent.putExtra("attendance_task_id", attendance_task_id);
                        intent.putExtra("broadcast_code", broadcast_code);
                        intent.putExtra("attendance_reason", attendance_reason);
                        intent.putExtra("broadcast_code", broad_cast_code_qr);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR) {
                if (data != null) {
                    attendance_qrcode = data.getStringExtra("attendance_qrcode");
                    attendance_corporate_id = data.getStringExtra("attendance_corporate_id");
                    attendance_task_id = data.getStringExtra("attendance_task_id");
                    attendance_reason = data.getStringExtra("attendance_reason");

                    //Send this result back to the APP which made the call to this scanner
                    Intent intentx = new Intent();
                    intentx.putExtra("qr_text", attendance_qrcode);
                    intentx.putExtra("attendance_qrcode", attendance_qrcode);
                    intentx.putExtra("attendance_corporate_id", attendance_corporate_id);
                    intentx.putExtra("attendance_task_id", attendance_task_id);
                    intentx.putExtra("broadcast_code", broadcast_code);
                    intentx.putExtra("attendance_reason", attendance_reason);
                    intentx.putExtra("broadcast_code", broad_cast_code_qr);
                    AppUtils2.log("actvyResult-SimpleScanner", "SimpleScanner-> Receive from AS--->"
                            + ":attendance_qrcode:" + attendance_qrcode
                            + ":attendance_corporate_id:" + attendance_corporate_id
                            + ":attendance_task_id:" + attendance_task_id
                            + ":broadcast_code:" + broadcast_code
                            + ":attendance_reason:" + attendance_reason
                    );
                    setResult(RESULT_OK, intentx);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview and decoding follow the activity lifecycle: resumed here and paused in
        // onPause so the camera is not held while hidden.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading the first entry.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScanner();
            } else {
                AppUtils2.showToast(this.getApplicationContext(), "Camera Permission Required");
            }
        }
    }

    public void showNoFlashError() {
        // Shows a titled message popup saying the device has no flash.
        AppUtils2.showPopMenuTitleMessage(this, "", "Oops!", "Flash not available in this device..", null);
    }

    /**
     * Builds the manual entry dialog. The input type is parsed from txtValue's tag and falls back
     * to TYPE_CLASS_TEXT, and a confirmed value is returned the same way as a camera scan, but
     * with no vibration and no prefix stripping.
     */
    private void selectValuePopup(final Activity _ctx, final String input_type, final TextView txtValue, MaterialBetterSpinner edtValue, final String title, String description, final String[] data_items, final Long decimals, final Long max_decimals) {
        final Dialog dialog = new Dialog(_ctx);
        // A transparent window background lets the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(_ctx.getResources().getColor(R.color.transparent)));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View content = _ctx.getLayoutInflater().inflate(R.layout.dialog_add_value, null);

        final TextView txtTitle = content.findViewById(R.id.txtTitle);
        final TextView txtMessage = content.findViewById(R.id.txtMessage);
        final EditText edtReason = content.findViewById(R.id.edtReason);
        final TextView txtClose = content.findViewById(R.id.txtClose);
        final TextView txtAction = content.findViewById(R.id.txtAction);
        final TextView txtError = content.findViewById(R.id.txtError);

        txtTitle.setText("Set the " + title);
        txtMessage.setText(description);
        edtReason.setHint("Enter the " + title);

        String _input_type = "1";
        AppUtils2.log("cardConfirm-inputType", ":inputType:" + _input_type);
        int inputType = EditorInfo.TYPE_CLASS_TEXT;
        if (txtValue != null) {
            // Example: a tag of "2" gives inputType 2; a missing tag makes getTag().toString()
            // throw, which is caught, so TYPE_CLASS_TEXT stays.
            try {
                _input_type = txtValue.getTag().toString();
                inputType = Integer.parseInt(_input_type);
            } catch (Exception e) {
                AppUtils2.log("cardConfirm-inputType-exception", ":inputType-exception:" + e.getMessage());
            }
        }
        AppUtils2.log("cardConfirm-inputType", "-" + inputType);
        edtReason.setInputType(inputType);
        txtAction.setText("Set " + title);

        dialog.setContentView(content);


        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = edtReason.getText().toString();

                // Empty input shows the error on both the field and txtError and keeps the dialog
                // open.
                if (AppUtils2.nullCheck(reason, "").isEmpty()) {
                    edtReason.setError("* Required");
                    txtError.setText("* Required");
                } else {

                    if (REQUEST_CODE_QR == AppConstants.RequestCode.SHUTTLE_BOOKING.code) {

                        Intent intent = new Intent(GoogleZxingScanner.this, ShuttleActivity.class);
                        intent.putExtra("qr_text", reason);
                        // The dialog is dismissed before finishing so it does not outlive the
                        // activity's window.
                        dialog.dismiss();
                        dialog.cancel();
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {

                        dialog.dismiss();
                        dialog.cancel();

                        // Same result path as a non-shuttle camera scan: broadcast first, then the
                        // full attendance result.
                        String data2 = broadcast_code;
                        attendance_qrcode = reason;

                        AppUtils2.log("onscan-asqr", reason);
                        sendBroadcast(data2, "", reason); //Send this result back to the APP which made the call to this scanner
                        Intent intent = new Intent();
                        intent.putExtra("qr_text", attendance_qrcode);
                        intent.putExtra("attendance_qrcode", attendance_qrcode);
                        intent.putExtra("attendance_corporate_id", attendance_corporate_id);
                        intent.putExtra("attendance_task_id", attendance_task_id);
                        intent.putExtra("broadcast_code", broadcast_code);
                        intent.putExtra("attendance_reason", attendance_reason);
                        intent.putExtra("broadcast_code", broad_cast_code_qr);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // Closing only dismisses the dialog; the camera scanner keeps running underneath.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        // With input type 176 and a non-empty item list, a list picker replaces the text dialog
        // and writes the trimmed choice into txtValue; otherwise the text dialog is shown.
        if (inputType == 176 && data_items != null && data_items.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_ctx);
            builder.setTitle("Select the " + title);
            builder.setItems(data_items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (txtValue != null) {
                        txtValue.setText(data_items[which].trim());
                    }
                }
            });
            builder.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Flips torch_on and requests the torch on; the torch listener then sets torch_on and the
     * button look from the actual state.
     */
    public void switchFlashLight() {
        torch_on = !torch_on;
        barcodeView.setTorchOn();
    }

    /**
     * Builds the result broadcast: method, data2 and data3 go in as extras, and open_qr swaps in
     * the "openqr" method with data3 copied into message and message2.
     */
    public void sendBroadcast(String method, String data2, String data3) {
        // send scanner result as a broadcast
        Intent intent = new Intent();
        // Lets the broadcast also reach packages in the stopped state, which Android otherwise
        // skips.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);

        if (open_qr == true) {
            intent.putExtra("method", "openqr"); //for openqr commands
            intent.putExtra("message", data3); //for openqr commands
            intent.putExtra("message2", data3); //for openqr commands
        }

        // Sent with the application context, not the activity, so the delivery does not depend on
        // this activity.
        AppUtils2.sendBroadcast(this.getApplicationContext(), intent);
    }

    /**
     * Both the back icon and its container finish the activity, and the toolbar title is set to a
     * fixed text.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        LinearLayout llBack = findViewById(R.id.llBack);
        this.txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.txtToolbarTitle.setText("Scan QR Code");
    }
}
