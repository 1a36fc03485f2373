/*
 * Converts dp to whole pixels with the system display metrics, dropping any fraction. For example,
 * 10 dp at density 1.5 gives 15.
 */
package app.ui.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Int.dpToPixels(): Int {
    val pixels =
        TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics,
            ).toInt()
    return pixels
}
