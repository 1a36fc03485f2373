/*
 * Fades a view in or out over 300 ms through its ViewPropertyAnimator.
 */
package animation2

import android.view.View

fun View.fadeIn(startAction: (() -> Unit)? = null) {
    // Alpha is reset before startAction runs, so every fade-in starts from fully transparent.
    alpha = 0.0f
    startAction?.invoke()
    this.animate().alpha(1f).setDuration(300)
}

fun View.fadeOut(endAction: (() -> Unit)? = null) {
    this.animate().alpha(0f).setDuration(300).withEndAction {
        endAction?.invoke()
    }
}
