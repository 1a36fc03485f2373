/*
 * Adapts Animator.AnimatorListener so a caller supplies only an end callback, and the start,
 * repeat and cancel events are ignored.
 */
package animation2

import android.animation.Animator

class AnimatorEndListener(private val endBlock: (Animator) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Also runs after a cancel, because the framework calls onAnimationEnd right after
        // onAnimationCancel.
        endBlock(animation)
    }

    override fun onAnimationRepeat(animation: Animator) { /*no-op*/ }
    override fun onAnimationCancel(animation: Animator) { /*no-op*/ }
    override fun onAnimationStart(animation: Animator) { /*no-op*/ }
}
