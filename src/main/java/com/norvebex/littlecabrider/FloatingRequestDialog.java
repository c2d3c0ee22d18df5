/*
 * Shows a popup card as a floating system overlay from a started Service. onCreate plays a sound
 * at full music volume and vibrates, inflates the card, reads the target screen, HTML message and
 * driver picture from AppPreferences, and adds the card near the top centre of the screen. On
 * Marshmallow and later without overlay permission, it opens the target screen instead and stops.
 * Tapping the card, picture or message also opens that screen and stops the service, while the
 * cancel icon only stops it. onDestroy removes the card only while windowManager is still set,
 * which marks that the card was added.
 */
package com.norvebex.littlecabrider;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

public class FloatingRequestDialog extends Service implements View.OnDragListener, View.OnTouchListener {
    /**
     * Inflated with a null parent, so the window manager's LayoutParams set in onCreate decide its
     * size and position.
     */
    View floatingView;
    TextView requestMessage;
    ImageView driverImage,overlayCancel,littleLogo;
    /**
     * Read from preferences once in onCreate and passed to AppUtils2.screenToOpenOne whenever the
     * screen is opened.
     */
    String screenToOpen;
    AppPreferences preference;
    /**
     * Screen coordinates of the last ACTION_DOWN, kept between touch events so onTouch can measure
     * the displacement at ACTION_UP.
     */
    float firstX_point;
    float firstY_point;
    ConstraintLayout constraintLayout;
    /**
     * Set to null when the overlay permission check fails; onDestroy reads null as "card never
     * added" and skips removeView.
     */
    WindowManager windowManager;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.overlay_popup_dialog_layout, null);
        preference=new AppPreferences(getApplicationContext());
        screenToOpen= AppUtils2.nullCheck(preference.getScreenToOpen(),"");
        AppUtils2.log("service","started");
        // Sound and vibration run before the permission check, so they happen even when the card
        // cannot be shown.
        ring(getApplicationContext(),R.raw.overlay);
        requestMessage=floatingView.findViewById(R.id.txtRequestMessageOverlay);
        driverImage=floatingView.findViewById(R.id.imgDriverImageOverlay);
        overlayCancel=floatingView.findViewById(R.id.imgCancelOverlay);
        littleLogo=floatingView.findViewById(R.id.imgLittleLogoOverlay);
        constraintLayout=floatingView.findViewById(R.id.clinfoOverlay);
        // The touch and drag listeners go on the info container, which is also one of the views
        // whose click opens the target screen.
        constraintLayout.setOnTouchListener(this);
        constraintLayout.setOnDragListener(this);
        setListeners();
        int LAYOUT_FLAG;
        // Apps on Android O and later must use TYPE_APPLICATION_OVERLAY for this kind of window;
        // earlier versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath and lets touches outside
        // the card reach the windows behind it; TRANSPARENT lets clear areas of the card show
        // through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        //Initially view will be added to top-center
        params.x = 0;
        // With TOP gravity, y is an offset in pixels down from the top edge, so the card sits 10
        // px below it.
        params.y = 10;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The overlay permission is only a runtime setting from Marshmallow on; below that the
        // card is added without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AppUtils2.log("test","launch");
                // launchActivity calls stopService, so onDestroy can follow; clearing
                // windowManager right after it keeps onDestroy from removing a view that was never
                // added.
                launchActivity();
                windowManager=null;
            }else{
                windowManager.addView(floatingView, params);
            }
        } else{
            windowManager.addView(floatingView, params);
        }

        AppUtils2.log("message",preference.getHtmlNotificationMessage());
        // The message is stored as HTML and rendered to styled text; the views are filled even
        // when the card was not added.
        requestMessage.setText(Html.fromHtml(preference.getHtmlNotificationMessage()));
        Glide.with(getApplicationContext()).load(preference.getDriverPicture()).placeholder(R.mipmap.new_icon_default_user).into(driverImage);
        overlayCancel.setImageResource(R.drawable.cancel_white);
        littleLogo.setImageResource(R.drawable.little_logo);
    }
    /**
     * Opens the screen named by screenToOpen through AppUtils2, then stops this service, which
     * removes the card in onDestroy if it was added.
     */
    public void launchActivity(){

        AppUtils2.screenToOpenOne(this,0, false,true,"", screenToOpen,"","","","","","","","","","");
        stopService(new Intent(getApplicationContext(),FloatingRequestDialog.class));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeView only works for a view the window manager holds, hence both checks.
        if (floatingView != null) {
            if (windowManager != null) {
                windowManager.removeView(floatingView);
            }
        }
    }
    /**
     * MediaPlayer.create plays on the music stream by default, so that stream is raised to its
     * maximum first (flag 0 shows no volume UI). The given raw resource plays once and the device
     * vibrates for 1000 ms.
     */
    private void ring(Context context,int song){
        AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        MediaPlayer player = MediaPlayer.create(context, song);
        player.start();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }
    /**
     * Stops the service after 5000 ms; the 1000 ms ticks do nothing.
     */
    private void startTimer(){
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                stopService(new Intent(getApplicationContext(),FloatingRequestDialog.class));
            }
        };
        timer.start();
    }
    /**
     * Every path ends in stopService: the cancel icon stops directly, while the container, picture
     * and message first open the target screen.
     */
    private void setListeners(){
        overlayCancel.setOnClickListener(view -> stopService(new Intent(getApplicationContext(),FloatingRequestDialog.class)));
        constraintLayout.setOnClickListener(view->launchActivity());
        driverImage.setOnClickListener(view->launchActivity());
        requestMessage.setOnClickListener(view->launchActivity());
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            Log.e("drag", "started");
            return true;
        }
        if (event.getAction() == DragEvent.ACTION_DROP) {
            Log.e("drag", "dropped");
            return false;
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION ) {
            Log.e("drag", "location");
            return true;
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
            Log.e("drag", "exit");
            return true;
        }
        return false;
    }

    /**
     * Raw (screen) coordinates are stored on DOWN. On UP, the displacement from that point is
     * worked out, e.g. down at 100 and up at 140 gives 40. Events are not consumed, so clicks still fire.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.d("TAG", "onTouch()");
        Log.d("TAG", " motionEvent.getAction() = " + motionEvent.getAction());
        int x_cord, y_cord;
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                firstX_point = motionEvent.getRawX();
                firstY_point = motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                x_cord = (int) (motionEvent.getRawX() - firstX_point);
                y_cord = (int) (motionEvent.getRawY() - firstY_point);

                int x = Math.abs(x_cord);
                int y = Math.abs(y_cord);
                break;

        }
        return false;
    }
}
