/*
 * Animates the next layout change of the given views inside this ViewGroup with a 300 ms slide
 * from the bottom combined with a fade. Call it just before changing those views' visibility or
 * layout.
 */
package app.transition.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

fun ViewGroup.applySlideAndFadeIn(vararg views: View) {
    val slide: Transition = Slide(Gravity.BOTTOM).apply {
        duration = 300
        views.forEach { addTarget(it) }
    }
    val fade: Transition = Fade().apply {
        duration = 300
        views.forEach { addTarget(it) }
    }

    TransitionSet().apply {
        addTransition(slide)
        addTransition(fade)
    }.run {
        TransitionManager.beginDelayedTransition(this@applySlideAndFadeIn, this)
    }
}
