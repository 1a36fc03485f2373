/*
 * Each method forwards to the WeakReference<Context> extension of the same name, with the
 * reference as receiver and the remaining arguments passed on in order, and returns that
 * extension's result unchanged; nothing is kept between calls.
 */
package extensions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

/**
 * Call form of the WeakReference<Context> helpers, taking the reference as the first argument.
 */
object WeakContextUtils {

    /**
     * The argument is annotated as a theme attribute id, while getColorOrNull and getColor take
     * colour resource ids.
     */
    @ColorInt
    fun getColorCompat(contextRef: WeakReference<Context>, @AttrRes colorRes: Int): Int =
        contextRef.getColorCompat(colorRes)

    @ColorInt
    fun getColorOrNull(contextRef: WeakReference<Context>, @ColorRes colorRes: Int): Int? =
        contextRef.getColorOrNull(colorRes)

    @ColorInt
    fun getColor(contextRef: WeakReference<Context>, @ColorRes colorRes: Int): Int =
        contextRef.getColor(colorRes)

    fun getDimension(contextRef: WeakReference<Context>, @DimenRes dimenRes: Int): Float =
        contextRef.getDimension(dimenRes)

    /**
     * The spread operator passes the vararg on as separate arguments; without it the array would
     * arrive as one argument.
     */
    fun getQuantityStringOrEmpty(
        contextRef: WeakReference<Context>,
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg arguments: Any
    ): String = contextRef.getQuantityStringOrEmpty(pluralsRes, quantity, *arguments)

    fun getStringOrEmpty(contextRef: WeakReference<Context>, @StringRes stringRes: Int): String =
        contextRef.getStringOrEmpty(stringRes)

    /**
     * Unlike getQuantityStringOrEmpty, the arguments here may include nulls.
     */
    fun getFormattedStringOrEmpty(
        contextRef: WeakReference<Context>,
        @StringRes stringRes: Int,
        vararg arguments: Any?
    ): String = contextRef.getFormattedStringOrEmpty(stringRes, *arguments)

    fun getTextOrEmpty(contextRef: WeakReference<Context>, @StringRes stringRes: Int): CharSequence =
        contextRef.getTextOrEmpty(stringRes)
}
