/*
 * Holds one shared ExoPlayer for streaming radio, along with the URL of the station it is playing.
 * initPlayer must run first: it builds the audio-only player once and registers the caller's
 * listener. startStream then chooses HLS or progressive playback for a URL, sends per-host request
 * headers, and retries once with the other source type when the stream format is not recognised.
 * Pause, stop and release act on the same instance, and releasePlayer drops it so that a later
 * initPlayer builds a new one.
 */
package com.norvebex.littlecabrider.radio.utils

import android.content.Context
import android.net.Uri

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.ts.AdtsExtractor

import okhttp3.OkHttpClient

object RadioPlayer {

    private var exoPlayer: ExoPlayer? = null
    private var streamUrl: String? = null

    /**
     * Cleared by stopStream; startStream compares against it to avoid restarting the station that
     * is already playing.
     */
    private var currentStationUrl: String? = null
    fun getCurrentStationUrl(): String? = currentStationUrl

    private var playerListener: Player.Listener? = null
    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }


    fun initPlayer(context: Context, playerListener: Player.Listener? = null) {
        if (exoPlayer == null) {
            // These defaults apply only to media items given to the player directly; startStream
            // builds its own media sources and does not go through this factory.
            val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Android) ExoPlayer")
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(mapOf("Icy-MetaData" to "1"))

            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

            exoPlayer = ExoPlayer.Builder(context, AudioOnlyRenderersFactory(context))
                .setMediaSourceFactory(mediaSourceFactory)
                .build()

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()

            // Passing true lets the player request and respond to audio focus for media playback.
            exoPlayer?.setAudioAttributes(audioAttributes, true)
        }

        // A new listener replaces the stored one, and removing it before adding keeps repeated
        // initPlayer calls from registering it twice.
        if (playerListener != null) this.playerListener?.let { exoPlayer?.removeListener(it) }
        this.playerListener = playerListener

        playerListener?.let {
            exoPlayer?.removeListener(it)
            exoPlayer?.addListener(it)
        }
    }


    fun isInitialized(): Boolean = exoPlayer != null

    fun startStream(streamUrl: String) {
        // Tapping the station that is already playing does nothing, while a paused or stopped
        // station is restarted.
        if (streamUrl == currentStationUrl && isPlaying()) return
        stopStream()
        currentStationUrl = streamUrl

        val headers = getCustomHeadersForStream(streamUrl)
        val uri = Uri.parse(streamUrl)

        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(headers["User-Agent"] ?: "Mozilla/5.0 (Android) ExoPlayer")
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(30_000)
            .setDefaultRequestProperties(headers)

        // HLS is guessed from an .m3u8 last path segment or a few hosts matched by substring; the
        // retry below may reverse this guess.
        var isHls =
            uri.lastPathSegment?.contains(".m3u8", ignoreCase = true) == true ||
                    streamUrl.contains("akamaized.net", ignoreCase = true) ||
                    streamUrl.contains("akamaihd.net", ignoreCase = true) ||
                    streamUrl.contains("livepush.io", ignoreCase = true)

        // Without initPlayer there is no player, so the method ends here after recording the URL.
        val player = exoPlayer ?: return

        var retried = false

        // This per-call listener removes itself once playback is ready, or after an error it will
        // not retry.
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                val isUnrecognized = error.cause is UnrecognizedInputFormatException
                // Only one retry is made: for example, a URL taken as progressive whose bytes
                // match none of the MP3, ADTS or Ogg extractors is reloaded once as HLS. A second
                // failure, or any other error, is left to the other listeners.
                if (!retried && isUnrecognized) {
                    retried = true
                    isHls = !isHls // flip type

                    val altSource =
                        if (isHls) buildHls(dataSourceFactory, uri) else buildProgressive(
                            dataSourceFactory,
                            uri
                        )

                    player.clearMediaItems()
                    player.setMediaSource(altSource)
                    player.prepare()
                    player.play()
                } else {
                    player.removeListener(this)
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    player.removeListener(this)
                }
            }
        }

        player.addListener(listener)

        val source =
            if (isHls) buildHls(dataSourceFactory, uri) else buildProgressive(dataSourceFactory, uri)

        player.clearMediaItems()
        player.setMediaSource(source)
        player.prepare()
        player.play()
    }

    private fun buildHls(
        factory: DefaultHttpDataSource.Factory,
        uri: Uri
    ): HlsMediaSource =
        HlsMediaSource.Factory(factory)
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
            )

    /**
     * Progressive playback tries only the MP3, ADTS AAC and Ogg extractors; any other container
     * raises UnrecognizedInputFormatException, which triggers the HLS retry in startStream.
     */
    private fun buildProgressive(
        factory: DefaultHttpDataSource.Factory,
        uri: Uri
    ): ProgressiveMediaSource {
        val extractors = ExtractorsFactory {
            arrayOf(
                Mp3Extractor(),
                AdtsExtractor(),
                OggExtractor()
            )
        }
        return ProgressiveMediaSource.Factory(factory, extractors)
            .createMediaSource(MediaItem.fromUri(uri))
    }


    /**
     * Throws IllegalStateException when called before initPlayer or after releasePlayer.
     */
    fun getPlayer(): Player = exoPlayer ?: error("Player is not initialized. Call initPlayer() first.")

    /**
     * Reports 0 while no player exists.
     */
    fun getBufferedPercentage(): Int = exoPlayer?.bufferedPercentage ?: 0

    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    fun pauseStream() {
        exoPlayer?.pause()
    }

    fun stopStream() {
        exoPlayer?.stop()
        // Clearing the URL lets the next startStream with the same URL reload the stream instead
        // of returning early.
        currentStationUrl = null
    }

    /**
     * Removes the stored listener before releasing, so initPlayer must run again before any stream
     * can start.
     */
    fun releasePlayer() {
        exoPlayer?.let { player ->
            playerListener?.let { player.removeListener(it) }
            player.release()
        }
        exoPlayer = null
        streamUrl = null
        playerListener = null
    }

    /**
     * Chooses request headers by a lower-cased substring match on the URL, with the first match
     * winning. Every branch sets a User-Agent; two groups of hosts also get a fixed Referer and
     * Origin, while another group asks for Icy metadata.
     */
    private fun getCustomHeadersForStream(url: String): Map<String, String> =
        when {
            url.lowercase().contains("livepush.io") ||
                    url.lowercase().contains("akamaized.net") ||
                    url.lowercase().contains("akamaihd.net") -> mapOf(
                "Referer" to "https://player.livepush.io/",
                "Origin" to "https://player.livepush.io",
                "User-Agent" to "Mozilla/5.0 (Android) ExoPlayer"
            )
            url.lowercase().contains("castr.com") -> mapOf(
                "Referer" to "https://player.castr.com/",
                "Origin" to "https://player.castr.com",
                "User-Agent" to "Mozilla/5.0 (Android) ExoPlayer"
            )
            url.lowercase().contains("citrus3.com") ||
                    url.lowercase().contains("group8.africa") -> mapOf(
                "Icy-MetaData" to "1",
                "User-Agent" to "Mozilla/5.0 (Android) ExoPlayer"
            )
            else -> mapOf("User-Agent" to "Mozilla/5.0 (Android) ExoPlayer")
        }
}
