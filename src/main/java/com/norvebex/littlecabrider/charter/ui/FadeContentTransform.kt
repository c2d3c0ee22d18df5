/*
 * This supplies the transition for AnimatedContent keyed on a Boolean. When the target flips, the
 * new content fades in from fully transparent while the old fades out to transparent, and the
 * resize is not clipped.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object FadeContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        with(animatedContent) {
            fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f) using SizeTransform(clip = false)
        }
}
