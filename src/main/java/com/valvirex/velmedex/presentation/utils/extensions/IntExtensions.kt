/*
 * Converts between dp, sp and pixels and formats integers. Most of these functions use the system
 * display metrics rather than those of a specific context.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import androidx.core.util.TypedValueCompat

import java.text.NumberFormat
import java.util.Locale

/**
 * Extension function to convert dp to pixels
 */
fun Int.toDp(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * Extension function to convert dp to pixels
 */
fun Int.toDp(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.resources.displayMetrics
).toInt()

//This function convert dp to px
fun Int.dpToPixels(): Int {
    // Multiplies by the system density and truncates, e.g. 10 dp at density 2.625 gives 26.25,
    // returned as 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

//This function convert px to dp
fun Int.pxToDp(): Int {
    // Divides by the system density and truncates toward zero, so small pixel values can become 0.
    return TypedValueCompat.deriveDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Extension function to convert pixels to sp
 */
fun Int.pxToSp(): Int = TypedValueCompat.deriveDimension(
    TypedValue.COMPLEX_UNIT_SP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * Extension function to convert Int separated by comma
 */
fun Int.withCommaSeparator(): String {
    // Fixed to the US locale, so grouping always uses commas, e.g. 1234567 becomes 1,234,567.
    val format = NumberFormat.getNumberInstance(Locale.US)
    return format.format(this)
}
