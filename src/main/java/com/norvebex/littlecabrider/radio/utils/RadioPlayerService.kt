/*
 * Plays a radio stream from an Android service and keeps a media notification for it.
 * onStartCommand reads the stream URL, station name and logo from the intent extras and stores
 * them in companion fields. It then starts or pauses the shared RadioPlayer. onCreate wraps that
 * same player in a MediaSession and a PlayerNotificationManager, whose description adapter reads
 * the stored station fields for the title and icon. The notification listener moves the service
 * into and out of the foreground and stops it when the notification goes away, and onDestroy then
 * unbinds and releases everything.
 */
package com.norvebex.littlecabrider.radio.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.radio.views.PlayerActivity

class RadioPlayerService : Service(), Player.Listener {
    private lateinit var mediaSession: MediaSession
    private lateinit var playerNotificationManager: PlayerNotificationManager

    companion object {
        const val RADIO_47_STREAM_URL =
            "https://hls-tm4ecrvx-livepush.akamaized.net/live_cdn/nsTCxUgAHNwaL9/emeAMTFJ63B7wSf0/index.m3u8"

        const val SOUND_CITY_STREAM_URL =
            "http://fast.citrus3.com:8278/stream"
        const val ACTION_PLAY = "com.norvebex.littlecabrider.radio.PLAY"
        const val ACTION_PAUSE = "com.norvebex.littlecabrider.radio.PAUSE"
        private const val CHANNEL_ID = "RadioPlayerChannel"
        private const val NOTIFICATION_ID = 101
        /**
         * These fields live in the companion object, so they are shared by every instance of the
         * service and keep their values for the life of the process; onStartCommand overwrites
         * them before the adapter and the activity intent read them.
         */
        private var currentStreamUrl: String? = null
        private var currentStationName: String = "Radio"
        /**
         * Holds the sound_city logo only until the first onStartCommand; that method falls back to
         * r47_logo instead when no logo extra is given.
         */
        private var currentStationLogoResId: Int = R.drawable.sound_city_logo
        private var isHlsStream: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()

        // Initialize player if not yet initialized
        if (!RadioPlayer.isInitialized()) {
            // This must run before the RadioPlayer.getPlayer() calls below, because the
            // MediaSession and the notification manager are both built around that player. It is
            // skipped when RadioPlayer already reports a player.
            RadioPlayer.initPlayer(this)
        }

        // Initialize MediaSession for system media controls
        mediaSession = MediaSession.Builder(this, RadioPlayer.getPlayer())
            .setSessionActivity(getActivityPendingIntent())
            .build()

        // Create notification channel for Android O+
        createNotificationChannel()

        // Initialize PlayerNotificationManager
        playerNotificationManager =
            PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
                .setMediaDescriptionAdapter(descriptionAdapter)
                .setChannelImportance(NotificationManager.IMPORTANCE_LOW)
                .setNotificationListener(notificationListener)
                .build().apply {
                    // Link MediaSession token to notification controls
                    setMediaSessionToken(mediaSession.platformToken)

                    // Disable seek buttons
                    setUseNextAction(false)
                    setUsePreviousAction(false)

                    // Fast-forward and rewind are turned off as well, in both the expanded and
                    // compact layouts, so neither form of the notification shows skip or seek
                    // buttons.
                    setUseFastForwardAction(false)
                    setUseFastForwardActionInCompactView(false)
                    setUseNextActionInCompactView(false)
                    setUsePreviousActionInCompactView(false)
                    setUseRewindActionInCompactView(false)
                    setUseRewindAction(false)


                    // Connect PlayerNotificationManager to the player instance
                    setPlayer(RadioPlayer.getPlayer())
                }

        // Keep seek buttons disabled whenever the timeline changes
        RadioPlayer.getPlayer()
            .addListener(object : Player.Listener {
                // Reapplies the same disabled flags each time the player's timeline changes, so
                // loading a new stream does not bring skip or seek buttons back.
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {

                    playerNotificationManager.setUseNextAction(false)
                    playerNotificationManager.setUsePreviousAction(false)

                    playerNotificationManager.setUseFastForwardAction(false)
                    playerNotificationManager.setUseFastForwardActionInCompactView(false)
                    playerNotificationManager.setUseNextActionInCompactView(false)
                    playerNotificationManager.setUsePreviousActionInCompactView(false)
                    playerNotificationManager.setUseRewindActionInCompactView(false)
                    playerNotificationManager.setUseRewindAction(false)


                }
            })

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which a START_STICKY restart can deliver, or missing extras fall back to
        // RADIO_47_STREAM_URL, the title "Radio" and r47_logo.
        val streamUrl = intent?.getStringExtra("STREAM_URL") ?: RADIO_47_STREAM_URL
        val stationName = intent?.getStringExtra("STATION_NAME") ?: "Radio"
        val stationLogoResId =
            intent?.getIntExtra("STATION_IMAGE_LOGO", R.drawable.r47_logo) ?: R.drawable.r47_logo

        // Store current station info
        currentStreamUrl = streamUrl
        currentStationName = stationName
        currentStationLogoResId = stationLogoResId
        // True for URLs ending in ".m3u8" in any letter case; SOUND_CITY_STREAM_URL, for example,
        // gives false.
        isHlsStream = streamUrl.endsWith(".m3u8", ignoreCase = true)

        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUsePreviousAction(false)

        playerNotificationManager.setUseFastForwardAction(false)
        playerNotificationManager.setUseFastForwardActionInCompactView(false)
        playerNotificationManager.setUseNextActionInCompactView(false)
        playerNotificationManager.setUsePreviousActionInCompactView(false)
        playerNotificationManager.setUseRewindActionInCompactView(false)
        playerNotificationManager.setUseRewindAction(false)



        // Handle playback action intents
        when (intent?.action) {
            // ACTION_PLAY always calls startStream with the URL just read. Any other or null
            // action starts the stream only when nothing is playing, so a repeated plain start
            // leaves the current stream running.
            ACTION_PLAY -> {
                RadioPlayer.startStream(streamUrl)
            }

            ACTION_PAUSE -> {
                RadioPlayer.pauseStream()
            }

            else -> {
                if (! RadioPlayer.isPlaying()) {
                    RadioPlayer.startStream(streamUrl)
                }
            }
        }

        // The system recreates the service after killing it and calls this method again, usually
        // with a null intent, which takes the fallback values above.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // The notification manager is detached first, so it stops observing the player before the
        // session and then the player are released.
        playerNotificationManager.setPlayer(null)
        mediaSession.release()
        RadioPlayer.releasePlayer()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private val customActionReceiver =
        object : PlayerNotificationManager.CustomActionReceiver {
            override fun createCustomActions(
                context: Context, instanceId: Int
            ): Map<String, NotificationCompat.Action> {
                return emptyMap()
            }

            override fun getCustomActions(player: Player): List<String> {
                return emptyList() // No custom actions
            }

            override fun onCustomAction(
                player: Player,
                action: String,
                intent: Intent
            ) {
            }
        }

    /**
     * The initializer runs at construction, before onCreate uses it. Each notification update
     * reads the companion fields again, so station changes show on the next refresh.
     */
    val descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter =
        object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentTitle(player: Player): CharSequence {
            return currentStationName
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return getActivityPendingIntent()
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return "Now Playing"
        }

        // The bitmap is decoded synchronously on every call and returned directly, so the callback
        // is not used; decodeResource returns null, meaning no large icon, when the resource
        // cannot be decoded as a bitmap.
        override fun getCurrentLargeIcon(
            player: Player, callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Decode the station logo and return it as the large icon
            return BitmapFactory.decodeResource(resources, currentStationLogoResId)
        }
    }

    val notificationListener: PlayerNotificationManager.NotificationListener =
        object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int, notification: Notification, ongoing: Boolean
        ) {
            // An ongoing notification puts the service in the foreground. Otherwise
            // stopForeground(false) leaves the foreground but keeps the notification visible.
            if (ongoing) {
                startForeground(notificationId, notification)
            } else {
                stopForeground(false)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Stopping the service leads to onDestroy, which releases the session and the player.
            stopSelf()
        }
    }


    /**
     * Called once in onCreate, before any station is stored, and again by the adapter on each
     * refresh. With request code 0 and FLAG_UPDATE_CURRENT, each call replaces the extras of the
     * existing PendingIntent, so the session activity and the notification both open
     * PlayerActivity with the latest station and playing state.
     */
    private fun getActivityPendingIntent(): PendingIntent {
        val intent = Intent(this, PlayerActivity::class.java).apply {
            // If PlayerActivity is already on top, the intent goes to that instance instead of
            // creating a new one; CLEAR_TOP also removes any activities above an existing
            // instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("STREAM_URL", currentStreamUrl)
            putExtra("STATION_NAME", currentStationName)
            putExtra("STATION_IMAGE_LOGO", currentStationLogoResId)
            putExtra("FROM_NOTIFICATION", true)
            putExtra("IS_PLAYING", RadioPlayer.isPlaying())
        }
        return PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android O (API 26). On older versions no channel
        // is created. IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, "Radio Playback", NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Radio streaming notification"
            }
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }
}
