/*
 * Resource lookups through a WeakReference to a Context, which does not keep the Context from
 * being collected. Once the reference is cleared, each getter returns a fallback instead:
 * ThemeColors.defaultColor, null, 0f, an empty string or ColorResources.textOnDark.
 * getDimensionFromRes reads from a Context directly.
 */
package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fullstory.FS
import app.ext.ContextUtils
import app.ext.orZeroFloat
import java.lang.ref.WeakReference
import resources.ColorResources
import resources.ThemeColors

@ColorInt
fun WeakReference<Context>.getColorCompat(@AttrRes colorRes: Int): Int {
    val context = get()

    return if (context != null) {
        ContextCompat.getColor(
            context,
            ContextUtils.getAttrResourceId(
                context,
                colorRes
            )
        )
    } else {
        ThemeColors.defaultColor
    }
}

@ColorInt
fun WeakReference<Context>.getColorOrNull(@ColorRes colorRes: Int): Int? {
    // A cleared reference gives null here rather than a fallback value.
    return get()?.getColor(colorRes)
}

@ColorInt
fun WeakReference<Context>.getColor(@ColorRes colorRes: Int): Int {
    return get()?.getColor(colorRes) ?: ColorResources.textOnDark
}

fun WeakReference<Context>.getDimension(@DimenRes dimenRes: Int): Float {
    return get()?.resources?.getDimension(dimenRes).orZeroFloat()
}

fun Context.getDimensionFromRes(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

fun WeakReference<Context>.getDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? {
    // Loads the drawable through FS.Resources_getDrawable rather than through Resources directly.
    return get()?.let { FS.Resources_getDrawable(it, drawableRes) }
}

fun WeakReference<Context>.getQuantityStringOrEmpty(
    @PluralsRes pluralsRes: Int,
    quantity: Int,
    vararg arguments: Any
): String {
    // quantity picks the plural form, and the arguments fill its format placeholders.
    return get()?.resources?.getQuantityString(
        pluralsRes,
        quantity,
        *arguments
    ).orEmpty()
}

fun WeakReference<Context>.getStringOrEmpty(@StringRes stringRes: Int): String {
    return get()?.getString(stringRes).orEmpty()
}

fun WeakReference<Context>.getFormattedStringOrEmpty(
    @StringRes stringRes: Int,
    vararg arguments: Any?
): String {
    return get()?.resources?.getString(stringRes, *arguments).orEmpty()
}

fun WeakReference<Context>.getTextOrEmpty(@StringRes stringRes: Int): CharSequence {
    // getText keeps the styling of the string resource, unlike getStringOrEmpty.
    return get()?.getText(stringRes) ?: ""
}
