/*
 * View helpers for click debouncing, margins, dp-to-pixel conversion, a one-time layout callback,
 * visibility and accessibility focus. Each debounce call installs a listener with its own
 * clickable flag, which a click closes and a message posted on the view reopens.
 * setMarginsWithDimensValues applies pixels directly, while setMargins converts dp through
 * dpToPx.
 */
package com.valvirex.common.utils.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS

/**
 * Milliseconds during which a debounced view ignores clicks after handling one.
 */
const val DEFAULT_DEBOUNCE_TIME = 1000L
const val NO_MEASURE = 0

/** Utilities **/

fun View.debounceClick(
    debounceTime: Long = DEFAULT_DEBOUNCE_TIME,
    onClickAction: () -> Unit
) {
    // Owned by this listener alone; clicks inside the window are dropped rather than queued.
    var clickable = true
    setOnClickListener {
        if (clickable) {
            clickable = false
            onClickAction()
            postDelayed(
                { clickable = true },
                debounceTime
            )
        }
    }
}

fun View.debounceLongClick(
    debounceTime: Long = DEFAULT_DEBOUNCE_TIME,
    onClickAction: () -> Unit
) {
    var clickable = true
    setOnLongClickListener {
        if (clickable) {
            clickable = false
            onClickAction()
            postDelayed(
                { clickable = true },
                debounceTime
            )
        }
        // Returns true even for suppressed long clicks, so they still count as consumed.
        true
    }
}

/**
 * This function expects the parameters to be in pixels
 * */

fun View.setMarginsWithDimensValues(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null
) {
    // Pixel values are applied as given; null arguments keep the existing margin.
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        leftMargin?.let { layoutParams.leftMargin = it }
        topMargin?.let { layoutParams.topMargin = it }
        rightMargin?.let { layoutParams.rightMargin = it }
        bottomMargin?.let { layoutParams.bottomMargin = it }
        this.requestLayout()
    }
}

fun View.setMargins(
    leftMarginDp: Int? = null,
    topMarginDp: Int? = null,
    rightMarginDp: Int? = null,
    bottomMarginDp: Int? = null
) {
    val layoutParams = this.layoutParams
    // Layout params without margins are left unchanged, and null arguments keep the existing
    // margin.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        leftMarginDp?.let { layoutParams.leftMargin = it.dpToPx(context) }
        topMarginDp?.let { layoutParams.topMargin = it.dpToPx(context) }
        rightMarginDp?.let { layoutParams.rightMargin = it.dpToPx(context) }
        bottomMarginDp?.let { layoutParams.bottomMargin = it.dpToPx(context) }
        this.requestLayout()
    }
}

/**
 * Truncates toward zero: 10 dp at density 2.625 is 26.25 and becomes 26 px.
 */
fun Int.dpToPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
).toInt()

fun View.onGlobalLayout(f: (view: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Skips passes that leave a zero width or height, then detaches so f runs only once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f(this@onGlobalLayout)
            }
        }
    })
}

/**
 * Delegates with the 1000 ms default.
 */
fun View.debounceClick(onClickAction: () -> Unit) =
    debounceClick(DEFAULT_DEBOUNCE_TIME, onClickAction)

fun View.debounceLongClick(onClickAction: () -> Unit) =
    debounceLongClick(DEFAULT_DEBOUNCE_TIME, onClickAction)

fun View.visible() { this.visibility = View.VISIBLE }
fun View.gone() { this.visibility = View.GONE }
fun View.invisible() { this.visibility = View.INVISIBLE }

fun View.performAccessibilityFocus() {
    ViewCompat.performAccessibilityAction(this, ACTION_ACCESSIBILITY_FOCUS, null)
}

fun View.performAccessibilityFocusCleared() {
    ViewCompat.performAccessibilityAction(this, ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
}

/** Scrolls this scrolling container, once laid out, so that its descendant [view] shows at the top. */
fun View.scrollToView(view: View) {
    post { scrollTo(0, view.top) }
}
