// Stand-in for the Rokt legacy SDK's view helpers (Rokt's own SDK internals, which can't be had).
package com.raltetia.roktsdk.internal.util

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.TextViewData
import java.lang.ref.WeakReference

fun interface ErrorHandler {
    fun handleError(exception: Exception)
}

fun interface LinkClickHandler {
    fun onLinkClicked(url: String)
}

fun measureUnspecifiedAndLayout(view: View) {
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), unspecified)
    view.layout(view.left, view.top, view.right, view.top + view.measuredHeight)
}

fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

private fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Color maps are keyed by UI mode night flag (Configuration.UI_MODE_NIGHT_*); a missing key falls back to any entry.
 */
private fun View.colorOf(colorMap: Map<Int, String>?, errorHandler: ErrorHandler): Int? {
    val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val value = colorMap?.get(night) ?: colorMap?.values?.firstOrNull() ?: return null
    return try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        errorHandler.handleError(e)
        null
    }
}

fun View.setBackgroundColorMap(colorMap: Map<Int, String>?, errorHandler: ErrorHandler) {
    colorOf(colorMap, errorHandler)?.let { setBackgroundColor(it) }
}

fun View.setBackgroundColorMapRounded(colorMap: Map<Int, String>?, cornerRadius: Int, errorHandler: ErrorHandler) {
    setBackgroundColorMapWithBorderAndCorner(colorMap, cornerRadius.toFloat(), 0f, null, errorHandler)
}

fun View.setBackgroundColorMapWithBorderAndCorner(
    colorMap: Map<Int, String>?,
    cornerRadius: Float,
    borderThickness: Float,
    borderColor: Map<Int, String>?,
    errorHandler: ErrorHandler
) {
    background = GradientDrawable().apply {
        colorOf(colorMap, errorHandler)?.let { setColor(it) }
        this.cornerRadius = dpToPx(cornerRadius.toInt()).toFloat()
        colorOf(borderColor, errorHandler)?.let { setStroke(dpToPx(borderThickness.toInt()), it) }
    }
}

fun View.setPaddingDp(box: BoundingBox) {
    setPaddingRelative(dpToPx(box.start), dpToPx(box.top), dpToPx(box.end), dpToPx(box.bottom))
}

fun View.setMarginDp(box: BoundingBox) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = dpToPx(box.start)
        it.topMargin = dpToPx(box.top)
        it.marginEnd = dpToPx(box.end)
        it.bottomMargin = dpToPx(box.bottom)
        layoutParams = it
    }
}

fun TextView.setTextViewData(data: TextViewData, errorHandler: ErrorHandler) {
    text = data.text
    colorOf(data.textColor, errorHandler)?.let { setTextColor(it) }
    data.textSize?.let { textSize = it }
}

/**
 * Shows the widget's views one after another; the stand-in switches views without animation.
 */
class WidgetAnimator {
    private val views = mutableListOf<WeakReference<View>>()
    private var current = 0

    fun addView(view: WeakReference<View>) {
        views.add(view)
    }

    /**
     * The parent is never used. Views are switched by visibility alone, and onShown runs at once,
     * before this method returns.
     */
    fun showFirstView(parent: ViewGroup, alwaysVisible: List<View>, onShown: () -> Unit) {
        current = 0
        show(alwaysVisible)
        onShown()
    }

    fun showNextView(parent: ViewGroup) {
        if (current < views.size - 1) current++
        show(emptyList())
    }

    fun showLastView(parent: ViewGroup) {
        current = views.size - 1
        show(emptyList())
    }

    /**
     * Hides the parent immediately and calls onClosed synchronously. An animated close would call
     * it only once the animation ends.
     */
    fun animateWidgetClose(parent: ViewGroup, onClosed: () -> Unit) {
        parent.visibility = View.GONE
        onClosed()
    }

    private fun show(alwaysVisible: List<View>) {
        views.forEachIndexed { index, ref ->
            ref.get()?.visibility = if (index == current) View.VISIBLE else View.GONE
        }
        alwaysVisible.forEach { it.visibility = View.VISIBLE }
    }
}
