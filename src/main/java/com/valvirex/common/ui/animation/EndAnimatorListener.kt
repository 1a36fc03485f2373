/*
 * Adapts Animator.AnimatorListener to a single lambda that runs when an animation ends, leaving
 * the start, repeat and cancel callbacks empty.
 */
package com.valvirex.common.ui.animation

import android.animation.Animator

class EndAnimatorListener(
    private val block: (animation: Animator) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        block(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
