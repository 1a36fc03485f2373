/*
 * Adapts Transition.TransitionListener to five optional lambdas, one per callback, so callers pass
 * only the events they need. Any lambda left out does nothing, and each override forwards the
 * transition to its matching lambda.
 */
package app.appbar

import androidx.transition.Transition

class LambdaTransitionListener(
    private val onStart: (Transition) -> Unit = {},
    private val onEnd: (Transition) -> Unit = {},
    private val onCancel: (Transition) -> Unit = {},
    private val onPause: (Transition) -> Unit = {},
    private val onResume: (Transition) -> Unit = {},
) : Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
        onCancel(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPause(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResume(transition)
    }

    override fun onTransitionStart(transition: Transition) {
        onStart(transition)
    }
}
