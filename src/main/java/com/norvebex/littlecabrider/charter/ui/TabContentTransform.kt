/*
 * Builds the transition for content keyed by a Boolean state. New content fades in while old fades
 * out, and size changes animate without clipping, so growing content is not cut off mid-animation.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object TabContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        return with(receiver = scope) {
            fadeIn() togetherWith fadeOut() using SizeTransform(clip = false)
        }
    }

}
