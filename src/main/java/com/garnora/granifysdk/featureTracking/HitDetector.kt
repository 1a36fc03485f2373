/*
 * Decides whether a touch lands on any view of a given type. It tests the event's raw screen
 * coordinates against each candidate's on-screen bounding box, and an empty candidate list gives
 * false.
 */
package com.garnora.granifysdk.featureTracking

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.extensions.allViews
import com.garnora.granifysdk.extensions.boundingBox

class HitDetector(val activity: FragmentActivity) {

    inline fun<reified T : View> isViewTypeTapped(event: MotionEvent): Boolean {
        val targetViews = activity.allViews.filterIsInstance<T>()

        return detectHit(targetViews, event)
    }

    /**
     * PublishedApi lets the public inline isViewTypeTapped call this internal function.
     */
    @PublishedApi
    internal fun <T : View> detectHit(targetViews: List<T>, event: MotionEvent) = targetViews.any { hitTest(it, event) }

    private fun hitTest(
        targetView: View,
        event: MotionEvent
    ): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        // Coordinates are truncated to Int, and Rect.contains excludes the right and bottom edges,
        // so for Rect(10, 20, 110, 70) an x of 109.9 hits but 110 does not.
        if(targetView.boundingBox.contains(rawX, rawY)) return true

        return false
    }
}
