/*
 * TextView helpers that fit a title to the view's measured width, scale text size by the system
 * font scale, add a bullet and read the text as a String. Truncation runs at once when layout is
 * done, and otherwise waits for the next layout pass.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Measuring needs a final width. When layout is pending, the work moves to a one-shot layout
 * listener that removes itself before it measures.
 */
fun TextView.truncateScreenTitle(screenTitle: String) {
    if (this.isLaidOut && !this.isLayoutRequested) {
        val typePTObj = this.paint
        val paint = Paint(typePTObj)
        val breakTextCount = paint.breakText(
            screenTitle, true, measuredWidth.toFloat(), null
        )
        // breakText returns how many characters fit. If 10 fit, a 15-character title keeps 10
        // characters and an 11-character title keeps 9.
        val resultTitle = if (screenTitle.length > breakTextCount) {
            if (screenTitle.length > breakTextCount + 1) screenTitle.substring(
                0,
                breakTextCount
            ) else screenTitle.substring(0, breakTextCount - 1)
        } else {
            screenTitle
        }
        this.text = resultTitle
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                val typePTObj = this@truncateScreenTitle.paint
                val paint = Paint(typePTObj)
                val breakTextCount = paint.breakText(
                    screenTitle, true, this@truncateScreenTitle.measuredWidth.toFloat(), null
                )
                val resultTitle = if (screenTitle.length > breakTextCount) {
                    if (screenTitle.length > breakTextCount + 1) screenTitle.substring(
                        0,
                        breakTextCount
                    ) else screenTitle.substring(0, breakTextCount - 1)
                } else {
                    screenTitle
                }
                this@truncateScreenTitle.text = resultTitle
            }
        })
    }
}

/**
 * baseSizeSp is applied in pixel units, and nothing is set at a font scale of 1.1 or less. For
 * example, a scale of 1.6 falls in the over-1.5 branch and gives baseSizeSp times 1.2.
 */
fun TextView.setTextSizeBasedOnScale(baseSizeSp: Float) {
    val fontScale: Float = resources.configuration.fontScale
    when {
        (fontScale > 2.0f) -> {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.0f)
        }

        (fontScale > 1.7f) -> {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.1f)
        }

        (fontScale > 1.5f) -> {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.2f)
        }

        (fontScale > 1.3f) -> {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.3f)
        }

        (fontScale > 1.1f) -> {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizeSp * 1.3f)
        }
    }
}

internal fun TextView.setBullet(text: String) {
    val str = SpannableString(text)

    // The bullet uses a 32-pixel gap, and the span covers the whole text.
    val firstSpan = BulletSpan(32)
    str.setSpan(firstSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.setText(str)
}

fun TextView.getString(): String {
    return this.text.toString()
}
