/*
 * Adapts Transition.TransitionListener to lambdas. Each of the five callbacks passes the
 * transition on to its matching function. Every function defaults to doing nothing, so callers
 * pass only the events they need, for example TransitionListenerImpl(onEnd = { ... }).
 */
package com.valvirex.velmedex.presentation.utils.listener

import androidx.transition.Transition

class TransitionListenerImpl(
    private val onStart: (transition: Transition) -> Unit = {},
    private val onEnd: (transition: Transition) -> Unit = {},
    private val onCancel: (transition: Transition) -> Unit = {},
    private val onPause: (transition: Transition) -> Unit = {},
    private val onResume: (transition: Transition) -> Unit = {},
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        onStart(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        onCancel(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPause(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResume(transition)
    }
}
