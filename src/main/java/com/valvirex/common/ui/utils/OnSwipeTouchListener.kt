/*
 * A touch listener that feeds every event into a GestureDetector subclass and returns that
 * detector's result. A single tap calls onClick, and each scroll step reports its horizontal
 * distance to onScrollProgress. Any ACTION_UP the detector does not consume calls onScrollEnd.
 * That covers the end of a scroll, and also a lift after a long press.
 */
package com.valvirex.common.ui.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OnSwipeTouchListener(
    context: Context,
    onClick: (() -> Unit)? = null,
    onScrollProgress: ((distanceX: Float) -> Unit)? = null,
    onScrollEnd: (() -> Unit)? = null,
) : View.OnTouchListener {

    private var gestureDetector = OnFingerUpGestureDetector(
        context,
        GestureListener(onClick = onClick, onScrollProgress = onScrollProgress),
        onScrollEnd = onScrollEnd,
    )

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)


    private class GestureListener(
        val onClick: (() -> Unit)? = null,
        val onScrollProgress: ((distanceX: Float) -> Unit)? = null,
    ) : GestureDetector.SimpleOnGestureListener() {

        // Returning true marks ACTION_DOWN as consumed, so the view keeps receiving the rest of
        // the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick?.invoke()
            // Marks the tap's ACTION_UP as handled, so onScrollEnd is not called for taps.
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            onScrollProgress?.invoke(distanceX)
            // Move events during a scroll are reported as unconsumed, so onTouch returns false and
            // the view's own touch handling also sees them.
            return false
        }
    }


    private class OnFingerUpGestureDetector(
        context: Context,
        listener: GestureListener,
        val onScrollEnd: (() -> Unit)? = null,
    ) : GestureDetector(context, listener) {

        override fun onTouchEvent(ev: MotionEvent): Boolean =
            if (super.onTouchEvent(ev)) {
                true
            } else if (ev.action == MotionEvent.ACTION_UP) {
                onScrollEnd?.invoke()
                true
            } else {
                false
            }
    }
}
