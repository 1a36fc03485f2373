/*
 * Turns an arrow view between a 0° and 180° resting angle with a 400 ms tween. It uses
 * view.rotation to record which state the arrow is in.
 */
package animation2

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class ArrowRotator {
    private fun rotate(view: View, direction: Int) {
        // The tween runs from direction*180 to 0 about the view's centre, on top of the rotation
        // set just after. For expand, the view is drawn from 360° (which looks like 0°) to 180°.
        val rotate = RotateAnimation(
            direction * 180f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 400
        // Keeps the final frame after the tween ends.
        rotate.fillAfter = true
        view.startAnimation(rotate)
    }

    fun expand(view: View) {
        // Skips the call when the arrow is already at 180°, so a repeated expand does not replay
        // the animation.
        if (view.rotation != 180f) {
            rotate(view, 1)
            view.rotation = 180f
        }
    }

    fun collapse(view: View) {
        if (view.rotation != 0f) {
            rotate(view, -1)
            view.rotation = 0f
        }
    }
}
