/*
 * Renderers factory for the player that builds the default renderer set without any video
 * renderer, so streams play audio only.
 */
package com.norvebex.littlecabrider.radio.utils

import android.content.Context
import android.os.Handler

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.VideoRendererEventListener

import java.util.ArrayList

class AudioOnlyRenderersFactory(ctx: Context) : DefaultRenderersFactory(ctx) {

    /**
     * Leaving the out list untouched adds no video renderers, while audio renderers still come
     * from the parent factory.
     */
    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        // Skip video renderers
    }
}
