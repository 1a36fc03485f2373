/*
 * Helpers on Context for theme lookups, dimensions, toasts and accessibility state, plus a walk up
 * the wrapper chain to the hosting FragmentActivity. resolveAttributeColor builds on
 * resolveAttribute to turn a theme attribute into the color of the resource it points to.
 */
package com.valvirex.common.utils.extensions

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun Context.resolveAttribute(@AttrRes attribute: Int): Int {
    val resolvedValue = TypedValue()
    theme.resolveAttribute(attribute, resolvedValue, true)
    // Only the referenced resource id is returned, not a literal value the attribute might hold.
    return resolvedValue.resourceId
}

fun Context.resolveAttributeColor(@AttrRes color: Int): Int {
    return ContextCompat.getColor(this, resolveAttribute(color))
}

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.isAccessibilityServiceEnabled(): Boolean {
    return (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled ?: false
}

fun Context.resolveDimens(@DimenRes dimen: Int): Float {
    return resources.getDimension(dimen)
}

/**
 * baseContext is unwrapped one level at a time until a FragmentActivity appears, and the result is
 * null once a context that is not a ContextWrapper is reached.
 */
fun Context.asActivity(): FragmentActivity? = if (this is ContextWrapper) {
    if (this is FragmentActivity) {
        this
    } else {
        baseContext.asActivity()
    }
} else {
    null
}
