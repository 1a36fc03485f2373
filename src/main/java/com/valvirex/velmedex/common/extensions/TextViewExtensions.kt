/*
 * Two TextView helpers: one cuts a screen title to the number of characters that fit the view's
 * measured width, waiting for layout if needed; the other sets the text size from the system font
 * scale.
 */
package com.valvirex.velmedex.common.extensions

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView

fun TextView.truncateScreenTitle(screenTitle: String) {
    // breakText, applied to a copy of the view's paint, counts how many characters of the title
    // fit in measuredWidth.
    fun setLimitedText() {
        val painter = Paint(paint)
        val limit = painter.breakText(
            screenTitle,
            true,
            measuredWidth.toFloat(),
            null,
        )
        // If 10 characters fit, a 15-character title becomes its first 10 characters, an
        // 11-character title its first 9, and a 10-character title stays whole.
        text = if (screenTitle.length <= limit) {
            screenTitle
        } else {
            if (screenTitle.length > limit + 1) {
                screenTitle.substring(0, limit)
            } else {
                screenTitle.substring(0, limit - 1)
            }
        }
    }

    // measuredWidth is only meaningful after layout; otherwise the cut waits for the next layout
    // pass, and the listener removes itself so it runs once.
    if (isLaidOut && !isLayoutRequested) {
        setLimitedText()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                setLimitedText()
            }
        })
    }
}

private const val SCALE_FONTSIZE_FIRST_CASE = 2.0f
private const val SCALE_FONTSIZE_SECOND_CASE = 1.7f
private const val SCALE_FONTSIZE_THIRD_CASE = 1.5f
private const val SCALE_FONTSIZE_FOURTH_CASE = 1.3f
private const val SCALE_FONTSIZE_FIFTH_CASE = 1.1f

fun TextView.setTextSizeBasedOnScale(
    baseSizeSp: Float,
) {
    // Thresholds are checked from largest to smallest: a fontScale of 1.6 passes 1.5 and gives
    // baseSizeSp × 1.2. At 1.1 or below no branch runs and the size is left as it is. The size is
    // applied in pixels.
    val fontScale = resources.configuration.fontScale
    when {
        fontScale > SCALE_FONTSIZE_FIRST_CASE -> {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp)
        }
        fontScale > SCALE_FONTSIZE_SECOND_CASE -> {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.1f)
        }
        fontScale > SCALE_FONTSIZE_THIRD_CASE -> {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.2f)
        }
        fontScale > SCALE_FONTSIZE_FOURTH_CASE -> {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.3f)
        }
        fontScale > SCALE_FONTSIZE_FIFTH_CASE -> {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.3f)
        }
    }
}
