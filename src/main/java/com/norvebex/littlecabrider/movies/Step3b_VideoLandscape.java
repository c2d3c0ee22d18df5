/*
 * Full-screen activity that plays a movie trailer with ExoPlayer inside a PlayerView and shows the
 * movie's large image, loaded with Glide. onCreate reads the trailer source, image URL and start
 * position from the launching Intent, binds the views and fills them. It then builds and starts
 * the player only when a trailer string is present, and otherwise shows a toast. The player field
 * is shared by the lifecycle callbacks: onPause and onStop stop it, onResume prepares and plays it
 * again, and onDestroy releases it and clears the field.
 */
package com.norvebex.littlecabrider.movies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

public class Step3b_VideoLandscape extends AppCompatActivity implements com.norvebex.littlecabrider.base.FullScreenActivity {
    /**
     * Bundle key read in onCreate; a position restored under it overrides the mCurrentPosition
     * extra taken from the Intent.
     */
    private static final String PLAYBACK_TIME = "play_time";
    MediaController controller;
    ExoPlayer player;
    ImageView imgMovieImageBig, imgFullScreen, imgPlay;
    PlayerView playerView;
    AppPreferences preference;
    ProgressBar progressBarLoading;
    private int mCurrentPosition = 0;
    private String MovieImageBig = "";
    String MovieName = "";
    String MovieTrailer ="";
    public double PromoAmount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call must stay above
        // the layout call.
        this.requestWindowFeature(1);

        // Hides the status bar for the whole activity so the trailer gets the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_movie_trailer);
        // getData and getViews run first because setData, initToolbar and the player setup read
        // both the Intent fields and the bound views.
        getData();
        getViews();

        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        setData();
        setListeners();
        initToolbar();
        // With an empty trailer no player is built, so player stays null and every lifecycle
        // callback skips it through its null check.
        if(MovieTrailer.isEmpty()){
            AppUtils2.showToast(Step3b_VideoLandscape.this,"No trailer available");
        }else {
            initalizeExoPlayer();
        }
    }

    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        controller = new MediaController(this);
        Intent in = getIntent();
        if (in != null) {
            AppUtils2.log_intent(in);
            MovieImageBig = in.getStringExtra("MovieImageBig");
            MovieTrailer = AppUtils2.nullCheck(in.getStringExtra("MovieTrailer"), "");
            // Default of 0 starts from the beginning when the caller passes no position.
            mCurrentPosition = in.getIntExtra("mCurrentPosition", 0);
        }
    }

    private void getViews() {
        imgMovieImageBig = findViewById(R.id.imgMovieImageBig);
        imgFullScreen = findViewById(R.id.imgFullScreen);
        playerView = findViewById(R.id.video_view);
        imgPlay = findViewById(R.id.imgPlay);
        progressBarLoading = findViewById(R.id.progressBarLoading);
    }

    private void showVideoPlayer(){
        playerView.setVisibility(View.VISIBLE);
    }

    private void removeVideoPlayer(){
        playerView.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner and the player view, then schedules the full-screen icon animation 3000 ms
     * later on the Handler's looper, which is the main thread here because onCreate calls this
     * method.
     */
    private void initalizeExoPlayer() {
        progressBarLoading.setVisibility(View.VISIBLE);
        showVideoPlayer();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils2.animation_blow(Step3b_VideoLandscape.this, imgFullScreen);
            }
        }, 3000);
        player = new ExoPlayer.Builder(getApplicationContext()).build();
        AppUtils2.log("MovieTrailer", MovieTrailer);

        // getMedia accepts either a full URL or a bare raw-resource name.
        MediaItem mediaItem = MediaItem.fromUri(getMedia(MovieTrailer));
        player.setMediaItem(mediaItem);

        player.prepare();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Once enough media is buffered to play, the play icon and spinner are hidden.
                if (playbackState == ExoPlayer.STATE_READY) {
                    imgPlay.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                }
                // At the end of playback the player view is set to GONE.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    removeVideoPlayer();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Throwable cause = error.getCause();
                // Only HTTP data-source failures hide the player view; any other error leaves the
                // views as they are.
                if (cause instanceof HttpDataSource.HttpDataSourceException) {
                    // An HTTP error occurred.
                    HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
                    if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                        // This is the exception that is thrown when an
                        // HTTP error occurs.
                    }

                    removeVideoPlayer();
                }
            }
        };
        // The listener is attached before play() so the state changes that follow prepare reach
        // it.
        player.addListener(listener);
        player.play();
        playerView.setPlayer(player);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void setListeners() {
        imgFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Step3b_VideoLandscape.this.finish();
            }
        });
    }

    private void setData() {
        // The image request is skipped when no big image URL was passed.
        if (!AppUtils2.nullCheck(MovieImageBig, "").isEmpty()) {
            AppUtils2.log("MovieImageBig-if","initializePlayer");
            Glide
                    .with(this)
                    .load(MovieImageBig)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            AppUtils2.log("MovieImageBig-onLoadFailed", e.getMessage());
                            // Returning false lets Glide carry on with its normal handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            AppUtils2.log("MovieImageBig-onResourceReady","success");
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgMovieImageBig);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils2.log("step2_movies", "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stop() in onPause and onStop puts the player back to idle, so it has to be prepared
        // again before play() can restart it.
        if (player != null) {
            player.prepare();
            player.play();
        }
    }


    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Step3b_VideoLandscape.this.onBackPressed();
            }
        });
        txtToolbarTitle.setText(MovieName);
    }




    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped, then released, then nulled, so a later callback that checks for
        // null does nothing.
        releasePlayer();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Any exception thrown by stop() is swallowed.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
        }
    }

    private Uri getMedia(String mediaName) {
        if (URLUtil.isValidUrl(mediaName)) {
            // media name is an external URL.
            return Uri.parse(mediaName);
        } else { // media name is a raw resource embedded in the app.
            return Uri.parse("android.resource://" + getPackageName() +
                    "/raw/" + mediaName);
        }
    }

    /**
     * Registers a receiver for the "com.craft.little.code" action, which finishes this activity
     * when the "method" extra equals "TOA-PRODUCTS".
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String AppName = intent.getStringExtra("message2");
                String Method = intent.getStringExtra("method");
                // A missing "method" extra becomes "", so the equals check below cannot throw.
                String Id = Method == null ? "" : Method;
                AppUtils2.log("mybroadcast", Method + "-" + AppName);
                if (Id.equals("TOA-PRODUCTS")) {
                    AppUtils2.log("toapia-hs", "removed");
                    Step3b_VideoLandscape.this.finish();
                }
            }
        }, intentFilter);
    }

}
