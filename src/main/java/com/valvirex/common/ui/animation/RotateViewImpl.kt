/*
 * Flips a view to 180 or 0 degrees with an animation, and skips the call if the view is already
 * there.
 */
package com.valvirex.common.ui.animation

import android.view.View
import android.view.animation.RotateAnimation

class RotateViewImpl : RotateView {
    override fun rotate180(view: View) {
        if (view.rotation != 180.0f) {
            rotate(view, 1)
            view.rotation = 180.0f
        }
    }

    override fun rotateBack(view: View) {
        if (view.rotation != 0.0f) {
            rotate(view, -1)
            view.rotation = 0.0f
        }
    }

    /**
     * The tween is an offset on top of the rotation property set right after it. For rotate180 it
     * animates from 180 to 0 on a view at 180, so the view visibly turns from 360 to 180. For
     * rotateBack it animates from -180 to 0 on a view at 0.
     */
    private fun rotate(view: View, direction: Int) = view.startAnimation(
        RotateAnimation(
            direction * 180f,
            0f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            duration = 400L
            fillAfter = true
        },
    )
}
