/*
 * Converts between dp, pixels and sp, and resolves color and drawable resource ids against a
 * Context.
 */
package com.valvirex.common.ui.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private const val ZERO: Float = 0f

/**
 * The receiver is taken as dp and the matching pixel value is returned. For example, 16 at density
 * 2.0 gives 32f.
 */
fun Int.toDp(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics)
}

@ColorInt
fun @receiver:ColorRes Int.asColor(context: Context) = ContextCompat.getColor(context, this)

fun @receiver:DrawableRes Int.asDrawable(context: Context) = ContextCompat.getDrawable(context, this)

/**
 * Pixels are divided by scaledDensity, so 30 at 1.5 gives 20. A zero scale returns 0 instead of
 * dividing by zero.
 */
fun Float.pxToSp(context: Context): Float {
    val scale = context.resources.displayMetrics.scaledDensity
    return when (scale) {
        ZERO -> ZERO
        else -> this / scale
    }
}
