/*
 * Turns raw touches on a view into three callbacks: a tap, horizontal scroll steps and the end of
 * a drag. Every event goes to a GestureDetector subclass. Its GestureListener reports taps and
 * scroll distances, while the subclass itself reports the finger lifting whenever the detector
 * left that event unconsumed.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OnSwipeTouchListener(
    context: Context,
    onClick: (() -> Unit)? = null,
    onScrollProgress: ((Float) -> Unit)? = null,
    onScrollEnd: (() -> Unit)? = null,

    ) : View.OnTouchListener {

    private var gestureDetector = OnFingerUpGestureDetector(context, GestureListener(onClick, onScrollProgress),onScrollEnd)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private class GestureListener(
        val onClick: (() -> Unit)? = null,
        val onScrollProgress: ((Float) -> Unit)? = null

    ) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the gesture, so onTouch returns true for ACTION_DOWN and the view
         * keeps receiving the rest of the event stream.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick?.invoke()
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Only the horizontal distance since the previous scroll event is passed on. Returning
            // false leaves move events unconsumed.
            onScrollProgress?.invoke(distanceX)
            return false
        }

    }

    private class OnFingerUpGestureDetector(
        context: Context,
        listener: GestureListener,
        val onScrollEnd: (() -> Unit)? = null

    ): GestureDetector(context, listener) {

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            // After a tap, onSingleTapUp consumes ACTION_UP, so onScrollEnd is not called. After a
            // drag, the detector leaves ACTION_UP unconsumed and onScrollEnd fires.
            return if (super.onTouchEvent(ev)) {
                true
            } else if (ev.action == MotionEvent.ACTION_UP) {
                onScrollEnd?.invoke()
                true
            } else false
        }

    }
}
