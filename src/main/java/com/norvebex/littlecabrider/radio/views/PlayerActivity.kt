/*
 * Runs the player screen for one radio station. It reads the stream URL, name and logo from the
 * launching intent, shows the logo, and turns play taps into PLAY or PAUSE intents for
 * RadioPlayerService instead of driving playback itself. It reflects playback by listening to the
 * shared RadioPlayer as a Player.Listener, added in onResume and removed in onPause. It ties a
 * volume SeekBar to the STREAM_MUSIC stream through AudioManager, and a VolumeChangeObserver keeps
 * it in step with outside volume changes. onCreate must set up audioManager and
 * volumeChangeObserver before onResume uses them.
 */
package com.norvebex.littlecabrider.radio.views

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.ActivityPlayerBinding
import com.norvebex.littlecabrider.radio.utils.RadioPlayer
import com.norvebex.littlecabrider.radio.utils.RadioPlayerService
import com.norvebex.littlecabrider.radio.utils.VolumeChangeObserver
import com.norvebex.littlecabrider.utils.AppUtils2

import kotlin.math.roundToInt

class PlayerActivity : AppCompatActivity() ,
    Player.Listener{

    private lateinit var playerBinding : ActivityPlayerBinding
    private var streamUrl: String = ""
    private var stationName: String = ""
    private var stationImageLogo = 0
    private var bufferPercentage = 0

    private lateinit var audioManager: AudioManager
    private lateinit var volumeChangeObserver: VolumeChangeObserver
    private var currentVolume = 0
    private var maxVolume = 0
    private var isVolumeMuted = false
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    val NOTIFICATION_PERMISSION_REQUEST_CODE = 10010

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        playerBinding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(playerBinding.root)
        // After enableEdgeToEdge the layout draws under the system bars, so the root is padded by
        // the bar insets. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(playerBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

            insets
        }

        // A missing URL becomes an empty string and a missing name becomes "Radio", so later
        // comparisons and extras never see null.
        streamUrl = intent.getStringExtra("STREAM_URL") ?: ""
        stationName = intent.getStringExtra("STATION_NAME") ?: "Radio"
        intent.getIntExtra("STATION_IMAGE_BANNER", R.drawable.soundcity_banner)
        stationImageLogo = intent.getIntExtra("STATION_IMAGE_LOGO", R.drawable.sound_city_logo)
        AppUtils2.log("PlayerActivity", "Stream URL : $streamUrl")

        playerBinding.txtNowPlaying.setText("Tap Play")
        Glide.with(this)
            .load(stationImageLogo)
            .transform(CenterCrop(), RoundedCorners(16))
            .into(playerBinding.imgRadioStationIcon)

        // Shows the pause state at once when the shared player is already playing this same URL,
        // for example when the screen is reopened for the station that is playing.
        updatePlayButton(RadioPlayer.isPlaying() && streamUrl == RadioPlayer.getCurrentStationUrl())
        RadioPlayer.initPlayer(this, this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). The result
        // arrives in onRequestPermissionsResult under NOTIFICATION_PERMISSION_REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            }
        }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The SeekBar max is set to the stream's maximum index, so each progress value maps one to
        // one onto a volume step.
        playerBinding.sbPlayerVolume.max = maxVolume
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        playerBinding.sbPlayerVolume.progress = currentVolume
        updateVolumePercentageText(currentVolume, maxVolume)
        setupVolumeObserver()
        setListeners()
    }

    private fun setListeners() {

        playerBinding.imgRadioPlay.setOnClickListener {

        // Blocks repeated taps while a request is in flight. updatePlayButton, stopStream or
        // onPlayerError re-enables the button, and the offline branch below does it directly.
        playerBinding.imgRadioPlay.isClickable = false
        AppUtils2.animation_blow(this, playerBinding.imgRadioPlay)
        if (AppUtils2.isNetworkAvailable(this)) {
            togglePlayPause()
        } else {
            AppUtils2.showToast(this, "No Internet Connection")
            playerBinding.imgRadioPlay.isClickable = true
        }
        }

        playerBinding.imgPlayerMute.setOnClickListener {
            AppUtils2.animation_blow(this, playerBinding.imgPlayerMute)
        toggleMute()}

        //  SeekBar listener
        playerBinding.sbPlayerVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (currentVolume == 0) {
                    // Device is muted
                   playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_off_24)
                } else {
                    // Device is not muted
                  playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_up_24)
                }
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Only drags by the user write to AudioManager. Progress set in code by
                // toggleMute, syncVolumeUi or the observer only updates the label, so there is no
                // feedback loop.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
                // Uses the bar's own progress, not the refreshed field. For example, progress 0
                // after a mute shows "0%" at once.
                updateVolumePercentageText(progress, maxVolume)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        //Back Button Listener
        playerBinding.imgPlayerBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Resets the play UI to the paused look and then asks RadioPlayer to stop. The error handler
     * calls it.
     */
    private fun stopStream() {
        playerBinding.imgRadioPlay.isClickable = true
        playerBinding.lottieMusicPulse.pauseAnimation()
        playerBinding.lottieMusicPulse.visibility = View.GONE
        playerBinding.pbPlayerLoading.visibility = View.GONE
        playerBinding.imgRadioPlay.setImageResource(R.drawable.play)
        RadioPlayer.stopStream()
        playerBinding.txtNowPlaying.setText("Paused")
    }

    private fun togglePlayPause() {
        // True only when something is playing and it is this screen's URL. Tapping while another
        // station plays sends PLAY with this URL, after a "Switching station..." toast.
        val isPlayingSameStation = RadioPlayer.isPlaying() && streamUrl == RadioPlayer.getCurrentStationUrl()

        if (!isPlayingSameStation && RadioPlayer.isPlaying()) {
            Toast.makeText(this, "Switching station...", Toast.LENGTH_SHORT).show()
        }

        val action = if (isPlayingSameStation)
            "com.norvebex.littlecabrider.radio.PAUSE"
        else
            "com.norvebex.littlecabrider.radio.PLAY"

        // Carries the same three extras this activity was launched with, so the service receives
        // the station's URL, name and logo.
        val serviceIntent = Intent(this, RadioPlayerService::class.java).apply {
            this.action = action
            putExtra("STREAM_URL", streamUrl)
            putExtra("STATION_NAME", stationName)
            putExtra("STATION_IMAGE_LOGO", stationImageLogo)
        }

        startService(serviceIntent)
    }


    /**
     * Reads the live stream volume, not the SeekBar, so a change made outside the app picks the
     * right branch. isVolumeMuted records which branch ran last.
     */
    private fun toggleMute() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            //  Mute
           playerBinding.sbPlayerVolume.progress = 0
            updateVolumePercentageText(0, maxVolume)
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_MUTE,
                0
            )
           playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_off_24)
            isVolumeMuted = true
        } else {
            // Unmute
           playerBinding.sbPlayerVolume.progress = currentVolume
            updateVolumePercentageText(currentVolume, maxVolume)
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE,
                0
            )
           playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_up_24)
            isVolumeMuted = false
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the fields are not read here.
     * Example: 7 of 15 gives 7/15 × 100 = 46.67, which rounds to "47%". A max of 0 shows "0%"
     * instead of dividing by zero.
     */
    private fun updateVolumePercentageText(currentVolume: Int, maxVolume: Int) {
        val percentage = if (maxVolume > 0) {
            ((currentVolume.toFloat() / maxVolume.toFloat()) * 100).roundToInt()
        } else {
            0
        }
        playerBinding.txtPlayerVolume.text = "${percentage}%"
    }

    /**
     * Hands the SeekBar to the observer, and the callback mirrors each reported volume into the
     * label and the mute icon. The observer is registered in onResume and unregistered in onPause.
     */
    private fun setupVolumeObserver() {
        volumeChangeObserver =
            VolumeChangeObserver(
                this, playerBinding.sbPlayerVolume
            ) { currentVolume, maxVolume ->
                updateVolumePercentageText(currentVolume, maxVolume)
                if (currentVolume == 0) {
                    // Device is muted
                   playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_off_24)
                } else {
                    // Device is not muted
                   playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_up_24)
                }
            }
    }

    /**
     * The observer is unregistered while paused, so any volume change made then is pulled from
     * AudioManager on resume. The bar, label, icon and isVolumeMuted are all set from that value.
     */
    private fun syncVolumeUi() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        playerBinding.sbPlayerVolume.progress = currentVolume
        updateVolumePercentageText(currentVolume, maxVolume)
        if (currentVolume == 0) {
            playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_off_24)
            isVolumeMuted = true
        } else {
            playerBinding.imgPlayerMute.setImageResource(R.drawable.baseline_volume_up_24)
            isVolumeMuted = false
        }
    }

    /**
     * UI-only play / pause state for the button + animation.
     * Does NOT touch volume, seekbar, or mute.
     */
    private fun updatePlayButton(isPlaying: Boolean) {
        // Every call hides the spinner and re-enables the button, which ends the locked state set
        // by a play tap or by buffering.
        playerBinding.pbPlayerLoading.visibility = View.GONE
        playerBinding.imgRadioPlay.isClickable = true
        if (isPlaying) {
            playerBinding.imgRadioPlay.setImageResource(R.drawable.pause)
            playerBinding.txtNowPlaying.text = "Now Playing"
            playerBinding.lottieMusicPulse.playAnimation()
            playerBinding.lottieMusicPulse.visibility = View.VISIBLE
        } else {
            playerBinding.imgRadioPlay.setImageResource(R.drawable.play)
            playerBinding.txtNowPlaying.text = "Paused"
            playerBinding.lottieMusicPulse.pauseAnimation()
            playerBinding.lottieMusicPulse.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Register the observer and resync the volume first, so the bar shows the current volume
        // before any further updates arrive.
        volumeChangeObserver.register()
        syncVolumeUi()
        // Calls getPlayer without an isInitialized check, relying on onCreate having already
        // called RadioPlayer.initPlayer.
        RadioPlayer.getPlayer().addListener(this)
        updatePlayButton(RadioPlayer.isPlaying() && streamUrl == RadioPlayer.getCurrentStationUrl())
    }

    override fun onPause() {
        super.onPause()
        volumeChangeObserver.unregister()
        // Guarded by isInitialized, unlike onResume, so pausing never calls getPlayer on a player
        // that is not set up.
        if (RadioPlayer.isInitialized()) RadioPlayer.getPlayer().removeListener(this)
    }

    override fun onPlayerError(error: PlaybackException) {
        // stopStream resets the UI and stops RadioPlayer, and the toast tells the user the stream
        // failed.
        stopStream()
        playerBinding.pbPlayerLoading.visibility = View.GONE
        playerBinding.imgRadioPlay.isClickable = true
        Toast.makeText(this, "Streaming error. Try again...", Toast.LENGTH_SHORT).show()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                updatePlayButton(false)
            }
            Player.STATE_BUFFERING -> {
                // Locks the play button and shows the spinner until a later state or isPlaying
                // change calls updatePlayButton.
                playerBinding.pbPlayerLoading.visibility = View.VISIBLE
                playerBinding.imgRadioPlay.isClickable = false
                playerBinding.txtNowPlaying.setText("Tuning in... ")
                playerBinding.lottieMusicPulse.pauseAnimation()
                playerBinding.lottieMusicPulse.visibility = View.GONE
            }

            Player.STATE_ENDED -> {

            }
            Player.STATE_IDLE -> {
                // Uses isPlaying alone, without comparing station URLs.
                updatePlayButton(RadioPlayer.isPlaying())
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // This is the main path that switches the button between play and pause while the screen
        // is listening.
        updatePlayButton(isPlaying)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is cancelled, counts as a denial and
            // shows the same toast.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the button state is refreshed. The new intent's extras are not read, so streamUrl,
        // stationName and the logo keep their onCreate values.
        updatePlayButton(RadioPlayer.isPlaying())
    }

}
