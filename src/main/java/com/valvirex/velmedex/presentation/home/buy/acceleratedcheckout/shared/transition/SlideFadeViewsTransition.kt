/*
 * Animates views into or out of a ViewGroup by sliding them up from the bottom while fading them,
 * with both effects running together over ANIM_DURATION milliseconds.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shared.transition

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

private const val ANIM_DURATION = 300L

fun ViewGroup.applyTransitionToChildren(vararg views: View) {
    val slideTransition = Slide(Gravity.BOTTOM).apply {
        duration = ANIM_DURATION
        views.forEach { addTarget(it) }
    }

    val fadeTransition = Fade().apply {
        duration = ANIM_DURATION
        views.forEach { addTarget(it) }
    }

    val transitionSet = TransitionSet().apply {
        addTransition(slideTransition)
        addTransition(fadeTransition)
    }

    // This records the current state now and animates to whatever the targeted views look like on
    // the next frame. Callers must therefore change the views' visibility or layout right after
    // this call.
    TransitionManager.beginDelayedTransition(this, transitionSet)
}
