/*
 * Theme and resource lookups on a Context; the color lookup builds on the attribute-to-resource-id
 * resolution.
 */
package app.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Yields 0 when the attribute is unset or holds an inline value rather than a resource reference.
 */
fun Context.resolveThemeAttributeResId(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.resourceId
}

fun Context.getThemeColor(@AttrRes color: Int): Int {
    return ContextCompat.getColor(this, resolveThemeAttributeResId(color))
}

fun Context.getDimen(@DimenRes dimen: Int): Float {
    return resources.getDimension(dimen)
}
