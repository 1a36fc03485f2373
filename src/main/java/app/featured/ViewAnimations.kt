/*
 * Changes a view's visibility with a fade by registering a delayed transition on its parent before
 * the change. The parent must be a ViewGroup, or the cast throws.
 */
package app.featured

import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

internal fun fadeVisibility(targetView: View, newVisibility: Int, duration: Long = 300L) {
    val fade: Transition = Fade().apply {
        this.duration = duration
        addTarget(targetView)
    }

    TransitionManager.beginDelayedTransition(
        targetView.parent as ViewGroup,
        fade,
    )

    targetView.visibility = newVisibility
}
