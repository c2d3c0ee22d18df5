/*
 * Mirrors changes to the system music volume into a SeekBar and a callback. After register()
 * subscribes it to the volume-changed broadcast, each broadcast reads the music stream's current
 * and maximum volume, sets the SeekBar progress and then calls onVolumeChanged. unregister() must
 * follow a matching register(), because unregistering a receiver that is not registered throws.
 */
package com.norvebex.littlecabrider.radio.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.widget.SeekBar

import com.norvebex.littlecabrider.utils.AppUtils2

class VolumeChangeObserver(
    val context: Context,
    val volumeSeekBar: SeekBar,
    val onVolumeChanged: (currentVolume: Int, maxVolume: Int) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast also fires for other audio streams, but the values read here always come
        // from STREAM_MUSIC.
        if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            AppUtils2.log("VolumeChangeReceiver", "Volume changed: $currentVolume")
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // Update seekbar and notify
            volumeSeekBar.progress = currentVolume
            // The SeekBar is updated before this call, so the callback already sees the new
            // progress.
            onVolumeChanged(currentVolume, maxVolume)
        }
    }

    /**
     * Register the receiver to start observing volume changes.
     */
    fun register() {
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(this, filter)
    }

    /**
     * Unregister the receiver to stop observing volume changes.
     */
    fun unregister() {
        context.unregisterReceiver(this)
    }
}
