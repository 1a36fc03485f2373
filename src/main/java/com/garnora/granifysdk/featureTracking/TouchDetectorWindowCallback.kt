/*
 * Wraps a window's existing callback to observe touches. On ACTION_DOWN it reports a hit on any
 * ImageView through onTouchCallback and marks the activity tracker active, and on ACTION_MOVE it
 * invokes the optional scroll callback. Every event is still forwarded to the wrapped callback,
 * whose result is returned.
 */
package com.garnora.granifysdk.featureTracking

import android.view.MotionEvent
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.extensions.allViews

class TouchDetectorWindowCallback (
    private val localCallback: Window.Callback,
    val activity: FragmentActivity,
    private val onTouchCallback: () -> Unit,
    val activityTracker: ActivityTracker,
    var onScrollCallback: (() -> Unit)? = null
) : Window.Callback by localCallback {
    private fun onDown(event: MotionEvent) {
        val hitDetector = HitDetector(activity)

        val targetViews = hitDetector.activity.allViews.filterIsInstance<ImageView>()

        if(hitDetector.detectHit(targetViews, event)) onTouchCallback()

        // Runs on every press, whether or not an ImageView was hit.
        activityTracker.onTap()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            MotionEvent.ACTION_MOVE -> onScrollCallback?.invoke()
        }

        return localCallback.dispatchTouchEvent(event)
    }
}
