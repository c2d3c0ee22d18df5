package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Ringer-mode checks.
 */
public class VolumeUtils {

    /**
     * True when the ringer is silent or on vibrate.
     */
    public static boolean isPhoneOnSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return false;
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
