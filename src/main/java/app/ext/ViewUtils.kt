/*
 * View helpers for debounced clicks, visibility changes, dp-to-pixel conversion, dp margins and
 * accessibility focus. Each debounced listener keeps its own enabled flag, and setMarginsDp
 * converts through dpToPx.
 */
package app.ext

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

fun View.setDebouncedClickListener(debounceTime: Long = 1000L, onClickAction: () -> Unit) {
    // Captured by the listener, so each call gets its own gate. A click runs the action and blocks
    // further clicks until the posted reset fires debounceTime ms later.
    var isClickEnable = true
    setOnClickListener {
        if (isClickEnable) {
            isClickEnable = false
            onClickAction()
            postDelayed({ isClickEnable = true }, debounceTime)
        }
    }
}

fun View.setDebouncedLongClickListener(debounceTime: Long = 1000L, onClickAction: () -> Unit) {
    var isClickEnable = true
    setOnLongClickListener {
        if (isClickEnable) {
            isClickEnable = false
            onClickAction()
            postDelayed({ isClickEnable = true }, debounceTime)
        }
        // Returns true even for ignored presses, so every long click is consumed.
        true
    }
}

fun Int.dpToPx(context: Context): Int {
    // toInt truncates: 10 dp at density 2.625 is 26.25 px, which gives 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun View.hideView() {
    this.visibility = View.GONE
}

fun View.invisibleView() {
    this.visibility = View.INVISIBLE
}

// Moves accessibility focus to this view.
fun View.setRtlLayoutDirection() {
    ViewCompat.performAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
    )
}

fun View.setMarginsDp(
    leftMarginDp: Int? = null,
    topMarginDp: Int? = null,
    rightMarginDp: Int? = null,
    bottomMarginDp: Int? = null
) {
    // Layout params without margins make this null and the call does nothing. A null argument
    // leaves that side's margin unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams

    params?.apply {
        leftMarginDp?.let { leftMargin = it.dpToPx(context) }
        topMarginDp?.let { topMargin = it.dpToPx(context) }
        rightMarginDp?.let { rightMargin = it.dpToPx(context) }
        bottomMarginDp?.let { bottomMargin = it.dpToPx(context) }

        // Setting the margin fields alone doesn't lay the view out again.
        requestLayout()
    }
}

fun View.showView() {
    this.visibility = View.VISIBLE
}
