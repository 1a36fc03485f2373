package app.ui.extensions2

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

/**
 * Converts a resource color ID to the corresponding color value for the given context.
 *
 * @param context The context used to resolve the color resource ID.
 * @return The color value associated with the provided resource ID for the given context.
 */
fun @receiver:ColorRes Int.toColor(context: Context): Int =
    ContextCompat.getColor(context, this)

/**
 * A scaled density of zero returns 0 instead of dividing into Infinity or NaN. For example, 42px
 * at a scaled density of 2.625 is 16sp.
 */
fun Float.pxToSp(context: Context): Float {
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    if (scaledDensity == 0f) {
        return 0f
    }
    return this / scaledDensity
}

/**
 * For example, 16dp at a density of 2.0 gives 32px.
 */
fun @receiver:Dimension(unit = Dimension.DP) Int.dpToPx(context: Context): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    )
