/*
 * Animates an inline view's height from its current value to a target, passing each frame's value
 * to a callback that applies it.
 */
package com.garnora.granifysdk.campaigns.inline

import android.animation.ValueAnimator
import com.garnora.granifysdk.campaigns.inlineView.BeltatoInlineView

class InlineViewAnimator {
    fun animateInlineViewToHeight(inlineView: BeltatoInlineView?, targetHeight: Int, duration: Long, layoutCallback: (Int) -> Unit) {
        // A null view starts no animation, and the callback never runs.
        inlineView?.let {
            val heightAnimation =
                ValueAnimator.ofInt(it.height, targetHeight)
            heightAnimation.addUpdateListener {
                layoutCallback(heightAnimation.animatedValue as Int)
            }
            heightAnimation.duration = duration
            heightAnimation.start()
        }
    }
}
