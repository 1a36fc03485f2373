/*
 * Keeps the focused input inside a NestedScrollView visible above the soft keyboard. On every
 * global layout pass, the listener reads the window's visible frame and resizes a spacer view so
 * the content can scroll past the keyboard. It then scrolls the focused view up if its bottom edge
 * is hidden. Listening starts only after register and stops with unregister. The activity is
 * reached only through a weak reference.
 */
package com.valvirex.velmedex.presentation.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import java.lang.ref.WeakReference

class KeyboardAwareScrollHelper(
    private val nestedScrollView: NestedScrollView,
    private val keyboardSpacer : View,
    private val rootView : View,
    private val activity: Activity
) {

    private val activityWeakReference: WeakReference<Activity> = WeakReference(activity)

    /**
     * This runs on every layout pass of the scroll view's tree, including passes unrelated to the
     * keyboard. Both steps therefore change nothing when sizes are unchanged.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        // Check Activity is running
        val currentActivity = activityWeakReference.get() ?: return@OnGlobalLayoutListener
        // Work is skipped once the activity has been collected or is finishing.
        if (currentActivity.isFinishing) return@OnGlobalLayoutListener

        val scrollViewLocation = IntArray(SCREEN_POSITION_ARRAY_SIZE)
        nestedScrollView.getLocationOnScreen(scrollViewLocation)

        // 1. Get the visible display frame (the area above the keyboard).
        val keyboardFrame = Rect()
        // The frame's bottom is the lowest screen y not covered by the keyboard. Both steps
        // compare on-screen coordinates against it.
        currentActivity.window.decorView.getWindowVisibleDisplayFrame(keyboardFrame)

        // 2. Update Spacer and Scroll the Focused View
        updateKeyboardSpacer(keyboardFrame, scrollViewLocation[Y_INDEX])
        scrollFocusedViewIntoView(keyboardFrame)
    }

    /** Calculates the required spacer height based on keyboard overlap. */
    private fun updateKeyboardSpacer(visibleScreenFrame: Rect, scrollViewTopY: Int) {
        // Example: the scroll view top is at 200, its height is 1000 and the visible bottom is
        // 900. That leaves 700 px visible, so the spacer becomes 300. A result of 100 or less
        // resets the spacer to 0.
        val scrollViewHeight = nestedScrollView.height
        val visibleBottomEdge = visibleScreenFrame.bottom

        // visibleBottomEdge - scrollViewTopY gives how much of the ScrollView is visible *above* the keyboard
        val overlapHeight = (visibleBottomEdge - scrollViewTopY).coerceAtLeast(NO_SPACER_HEIGHT)

        // The spacer needs to compensate for the part of the ScrollView *below* the visible area.
        // Spacer Height = Total Scroll View Height - Overlap Height
        val requiredHeight = (scrollViewHeight - overlapHeight).coerceAtLeast(NO_SPACER_HEIGHT)

        // Only use the required height if it is above a minimum threshold (to prevent false triggers)
        val newHeight = if (requiredHeight > KEYBOARD_VISIBILITY_THRESHOLD) requiredHeight else NO_SPACER_HEIGHT

        // Layout params are touched only when the height really changes, because requestLayout
        // starts another layout pass that calls this listener again.
        if (keyboardSpacer.layoutParams.height != newHeight) {
            keyboardSpacer.layoutParams.height = newHeight
            keyboardSpacer.requestLayout()
        }
    }

    /** Scrolls the NestedScrollView to bring the currently focused input into view. */
    private fun scrollFocusedViewIntoView(visibleScreenFrame: Rect) {
        // There is nothing to scroll for when no view inside rootView has focus.
        val focusedView = rootView.findFocus() ?: return

        val focusedViewLocation = IntArray(SCREEN_POSITION_ARRAY_SIZE)
        focusedView.getLocationOnScreen(focusedViewLocation)
        val focusedViewBottomY = focusedViewLocation[Y_INDEX] + focusedView.height

        // Check if the focused view's bottom edge is hidden by the keyboard
        if (focusedViewBottomY > visibleScreenFrame.bottom) {

            // Example: the focused bottom is at 950 and the visible bottom at 900, which gives a
            // delta of 100. smoothScrollBy(0, 100) then scrolls vertically only, since the zero
            // constant is also used as the x offset.
            val scrollDelta = (focusedViewBottomY - visibleScreenFrame.bottom + MARGIN_ABOVE_KEYBOARD) // 50px margin for better visibility
                .coerceAtLeast(NO_SCROLL_DELTA) // Ensure we only scroll down

            if (scrollDelta > NO_SCROLL_DELTA) {
                // Scroll the NestedScrollView down by the required delta
                nestedScrollView.smoothScrollBy(NO_SCROLL_DELTA, scrollDelta)
            }
        }
    }

    /**
     * The listener is added to the scroll view's tree observer only while the activity is still
     * reachable.
     */
    fun register() {
        if (activityWeakReference.get() != null) {
            nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    /**
     * After clear, the listener returns early on any later pass, and register no longer adds it.
     */
    fun unregister() {
        activityWeakReference.get()?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        activityWeakReference.clear()
    }

    companion object
    {
        private const val NO_SPACER_HEIGHT = 0
        private const val NO_SCROLL_DELTA = 0
        // Spacer heights at or under this many pixels are treated as no keyboard being shown.
        private const val KEYBOARD_VISIBILITY_THRESHOLD = 100
        private const val MARGIN_ABOVE_KEYBOARD = 50
        private const val SCREEN_POSITION_ARRAY_SIZE = 2
        private const val Y_INDEX = 1
        private const val X_INDEX = 0
    }
}
