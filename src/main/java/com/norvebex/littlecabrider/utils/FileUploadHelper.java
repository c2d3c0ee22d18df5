/*
 * Uploads a document's bytes to an HTTP endpoint and shows a bottom-sheet progress panel while the
 * upload runs. A caller opens the panel with bottomSheetUploadDialog, which needs the Activity set
 * by setContext, then calls uploadImage. uploadImage builds a URL-encoded JSON query, posts the
 * bytes with Ion and, on a success status, publishes the returned URL, type and shortened file
 * name to the caller's MutableLiveData. The panel's views get progress from Ion's upload events
 * for pdf files, and for photos from a Timer that advances the progress field in random steps. The
 * Ion callback closes the panel once the request ends.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.norvebex.littlecabrider.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.koushikdutta.ion.Ion;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadHelper
{
    Activity activity;

    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialog bottomSheetUploadDialog;

    CardView cardImgQR;
    ImageView imgIcon;
    ImageView imgQR;
    TextView txtFileName , txtFileSize , txtPercentageDone , txtSpeed;
    ProgressBar progressUpload;

    EncryptedPreferences prefs_enc;

    /**
     * Both preference objects are created by setContext from the current Activity; uploadImage
     * reads the email and verified phone number from prefs.
     */
    AppPreferences prefs;

    CircularProgressBar prgBarWaiting;

    /**
     * The request JSON is URL-encoded and appended after JSONData=, so the metadata travels in the
     * query string while the file bytes form the body.
     */
    String base_URL = "https://upload.example/api/ImageUpload_V1/?JSONData=";
    /**
     * Keeps the last built URL. If encoding fails, the previous value, empty at first, is used for
     * the request.
     */
    String image_URL = "";

    public Bitmap bitmap, selectedBitmap;

    public File card_file;

    /**
     * Replaced by the instance passed to uploadImage, so results go to whichever object the latest
     * caller supplied.
     */
    public MutableLiveData<JSONObject> liveDocumentObject = new MutableLiveData<>();

    /**
     * Must run before bottomSheetUploadDialog, which builds its dialog from activity; uploadImage
     * calls it itself.
     */
    public void setContext(Activity activity)
    {
        this.activity = activity;

        prefs_enc = new EncryptedPreferences(this.activity);
        prefs = new AppPreferences(this.activity);
    }

    /**
     * type is kept in a field because the callback and the result document read it. It also
     * decides whether Ion's progress events update the panel, which happens only for pdf, ignoring
     * case.
     */
    public void uploadImage(Activity activity, byte[] fileBytes , String type , MutableLiveData<JSONObject> liveDocumentObject)
    {
        setContext(activity);

        this.liveDocumentObject = liveDocumentObject;

        this.type = type;

        AppUtils2.animation_blow(activity , prgBarWaiting);

        // Values are joined in as plain strings. FileType, EMailID and MobileNumber vary per call
        // and the rest are fixed.
        String url_string = "{" +
                "\"FormID\":\"PROFILEPICTURE\"," +
                "\"Key\":\"YOUR_UPLOAD_KEY\"," +
                "\"Country\":\"Kenya\"," +
                "\"FileType\":\"" + this.type + "\"," +
                "\"EMailID\":\"" + prefs.getEmailAddress() + "\"," +
                "\"ModuleID\":\"DOCUMENT\"," +
                "\"MobileNumber\":\""+ prefs.getVerifiedPhoneNumber() + "\"," +
                "\"BankID\":\"DOCUMENT\"" +
                "}";

        AppUtils2.log("uploadImage-url_string", url_string);

        try
        {
            image_URL = base_URL + URLEncoder.encode(url_string, "UTF-8");

            AppUtils2.log("uploadImage-string", image_URL);
        }
        catch (UnsupportedEncodingException e)
        {
            AppUtils2.log("uploadImage-error", e.getMessage());
        }

        AppUtils2.log("uploadImage-front", image_URL);

        Ion.with(activity).load("POST", image_URL).uploadProgressHandler((uploaded, total) -> {
            // Progress events are moved to the UI thread because they touch views.
            activity.runOnUiThread(() -> {
                AppUtils2.log("uploadImage-progress-1", uploaded + " of " + total) ;

                // Turns byte counts into a percentage: 512 of 2048 gives 0.25, then 25.0. This
                // local double shadows the int progress field that the timer uses.
                double progress = (double) uploaded / total;

                AppUtils2.log("uploadImage-progress-2", progress + " / " + 100);

                progress = progress * 100;

                AppUtils2.log("uploadImage-progress-3", progress + " / " + 100);

                if (type.equalsIgnoreCase("pdf"))
                {
                    if (bottomSheetUploadDialog != null)
                    {
                        Random random = new SecureRandom();
                        // The speed shown is a random value from 1 to 99 with a zero appended, so
                        // it reads 10 to 990 Kbps and does not come from the transfer.
                        int kbps = random.nextInt(99) + 1;

                        // Over 100 is clamped, and this also cancels the photo timer if one is
                        // running.
                        if (progress > 100)
                        {
                            progress = 100;

                            txtSpeed.setText("Done");

                            stopMonitoringRequest();
                        }

                        txtSpeed.setText(kbps + "0" + " Kbps");

                        txtPercentageDone.setText(progress + "% done");
                        progressUpload.setProgress((int) progress);
                    }
                }

            });
        }).setByteArrayBody(fileBytes).asString().setCallback((e, result) -> {
            // upload done

            removeBottomSheet();
            // Both sheets close before the result is examined, so the panel goes away on success
            // and on failure alike.
            removeBottomSheetUploadDialog();

            if (result != null)
            {
                AppUtils2.log("uploadImage-result", "1" + result);

                // A reply that is not valid JSON, or lacks Status or Message, ends in the empty
                // catch and leaves the live data unchanged.
                try
                {
                    JSONObject response = new JSONObject(result);
                    String status = response.getString("Status");
                    String message = response.getString("Message");

                    // Only status 000 with an ImageURL publishes anything. The document holds the
                    // URL, the stored type and the shortened name set by bottomSheetUploadDialog,
                    // or an empty name if the panel was never opened.
                    if (status.equals("000"))
                    {
                        if (response.has("ImageURL"))
                        {
                            String imageURL = response.getString("ImageURL");

                            JSONObject document = new JSONObject();
                            document.put("documentURL" , imageURL);
                            document.put("documentType" , this.type);
                            document.put("documentName" , file_name);

                            liveDocumentObject.setValue(document);

                            AppUtils2.log("response_idurl", result);
                        }
                    }
                    else if (status.equals("091"))
                    {
                        // no action for this status
                    }

                }
                catch (JSONException ex)
                {
                }
            }
            else
            {
                // A null result shows an info popup; the exception, if set, is only logged below.
                AppUtils2.log("uploadImage-else", "2");

                AppUtils2.showPopMenuTitleMessage(activity , "" , "Info" , "Could not upload document. Please check your internet and try again", null);
            }

            if (e != null)
            {
                AppUtils2.log("uploadImage-error", "1" + e.getMessage());
            }
        });
    }

    String type = "";

    private void launchCameraIntent()
    {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 2);
        intent.putExtra("aspect_ratio_Y", 3);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        intent.putExtra("front_camera", true);

        activity.startActivityForResult(intent, 3);
    }

    /**
     * Only one timer is kept. Starting again cancels the old one and makes a new Timer, since a
     * cancelled Timer cannot be scheduled again.
     */
    Timer monitoringRequestTimer;

    private void startMonitoringRequest()
    {
        if (monitoringRequestTimer != null)
        {
            monitoringRequestTimer.cancel();

            monitoringRequestTimer = new Timer();
        }
        else
        {
            monitoringRequestTimer = new Timer();
        }

        // Ticks every 100 ms after a 100 ms delay, on the Timer's own thread.
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 100, 100);
    }

    private void stopMonitoringRequest()
    {
        if (monitoringRequestTimer != null)
        {
            monitoringRequestTimer.cancel();
        }
    }

    /**
     * Each tick moves to the UI thread and adds a random 1 to 20 points to the shared progress
     * field. From 0 it passes 100 after 6 to 101 ticks, about 0.6 to 10 seconds, and is then
     * clamped while the timer is cancelled.
     */
    public class monitoringRequestTimerClass extends TimerTask
    {
        @Override
        public void run()
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Random random = new SecureRandom();
                    int randomno = random.nextInt(20) + 1;
                    int kbps = random.nextInt(99) + 1;

                    // Ticks that fire before the panel exists change nothing.
                    if (bottomSheetUploadDialog != null)
                    {
                        progress = progress + randomno;

                        if (progress > 100)
                        {
                            progress = 100;

                            txtSpeed.setText("Done");

                            stopMonitoringRequest();
                        }

                        txtSpeed.setText(kbps + "0" + " Kbps");

                        txtPercentageDone.setText(progress + "% done");
                        progressUpload.setProgress(progress);
                    }
                }
            });
        }
    }

    String file_name = "";

    double percentageIncrease = 0.00D;
    /**
     * Percentage shared by the timer ticks, clamped to 100 once it goes past.
     */
    int progress = 0;

    /**
     * source sets the panel's look. 1 shows the image icon and the label Photo and starts the
     * timer. 3 shows Photo with the pdf icon and no timer. Other values show the pdf icon and the
     * shortened name.
     */
    public final void bottomSheetUploadDialog(double length, String file_name , int source)
    {
        bottomSheetUploadDialog = new BottomSheetDialog(activity, R.style.NoBackgroundDialogTheme);
        bottomSheetUploadDialog.setContentView(R.layout.bottomsheet_documentupload_progress);

        imgIcon = bottomSheetUploadDialog.findViewById(R.id.imgIcon);
        txtFileName = bottomSheetUploadDialog.findViewById(R.id.txtFileName);
        txtFileSize = bottomSheetUploadDialog.findViewById(R.id.txtFileSize);
        txtPercentageDone = bottomSheetUploadDialog.findViewById(R.id.txtPercentageDone);
        txtSpeed = bottomSheetUploadDialog.findViewById(R.id.txtSpeed);
        progressUpload = bottomSheetUploadDialog.findViewById(R.id.progressUpload);

        imgIcon.setImageResource(source == 1 ? R.drawable.icon_image : R.mipmap.icon_pdf_lines);

        this.file_name = formatFileName(file_name);

        txtFileName.setText(this.file_name);

        if (source == 1 || source == 3)
        {
            txtFileName.setText("Photo");
        }

        txtFileSize.setText("");

        AppUtils2.log("file_upload", ":file_name:" + file_name);

        if (source == 1)
        {
            startMonitoringRequest();
        }

        // Back can close the panel, but a touch outside cannot.
        bottomSheetUploadDialog.setCancelable(true);
        bottomSheetUploadDialog.setCanceledOnTouchOutside(false);
        bottomSheetUploadDialog.show();
    }

    /**
     * Keeps at most six characters of the name before the last dot, adds ... when it cuts, and
     * keeps the extension. passport_scan.pdf gives passpo....pdf and id.png stays id.png. A
     * trailing dot is not taken as an extension, so file. stays whole.
     */
    public String formatFileName(String fileName)
    {
        if (fileName == null || fileName.isEmpty())
        {
            return "";
        }

        // Separate the name and extension
        String name = fileName;
        String extension = "";

        int dotIndex = fileName.lastIndexOf(".");

        if (dotIndex != -1 && dotIndex < fileName.length() - 1)
        {
            name = fileName.substring(0, dotIndex);
            extension = fileName.substring(dotIndex);
        }

        // Add dots after the name if it's truncated
        String ellipsis = name.length() > 6 ? "..." : "";

        // Truncate the name if it's longer than 6 characters
        if (name.length() > 6)
        {
            name = name.substring(0, 6);
        }

        // Combine the truncated name, ellipsis, and extension
        return name + ellipsis + extension;
    }

    private void removeBottomSheetUploadDialog()
    {
        if (bottomSheetUploadDialog != null)
        {
            bottomSheetUploadDialog.cancel();
        }
    }

    private void removeBottomSheet()
    {
        if (bottomSheetDialog != null)
        {
            bottomSheetDialog.cancel();
        }
    }
}
