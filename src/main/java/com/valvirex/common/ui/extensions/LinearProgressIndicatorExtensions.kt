/*
 * Animates a LinearProgressIndicator's progress from zero up to the given value over 1.5 seconds
 * with a decelerating curve, using ObjectAnimator to call the progress setter by name.
 */
package com.valvirex.common.ui.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.progressindicator.LinearProgressIndicator

private const val DURATION_ANIMATION = 1500L
private const val PROPERTY_NAME = "progress"
private const val ZERO = 0

fun LinearProgressIndicator.setProgressAnimation(currentProgress: Int) {
    val objectAnimator = ObjectAnimator.ofInt(this, PROPERTY_NAME, ZERO, currentProgress)
    objectAnimator.duration = DURATION_ANIMATION
    objectAnimator.interpolator = DecelerateInterpolator()
    objectAnimator.start()
}
