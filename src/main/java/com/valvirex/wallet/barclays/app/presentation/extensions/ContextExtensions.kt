/*
 * Small Context helpers that resolve theme attributes to colors and resource ids, read dimensions
 * and show toasts.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

import androidx.core.content.ContextCompat

/**
 * Returns the color the given theme attribute resolves to and throws
 * [android.content.res.Resources.NotFoundException] if no such resource exists.
 *
 */
fun Context.resolveAttributeColor(color: Int): Int {
    return ContextCompat.getColor(this, resolveAttribute(color))
}

/**
 * Returns the resource id the given attribute resolves to in the current theme.
 *
 */
fun Context.resolveAttribute(attribute: Int): Int {
    var value = TypedValue()
    // With resolveRefs set to true, references are followed to the final resource; if the
    // attribute is missing, resourceId keeps its default of 0, and resolveAttributeColor then
    // fails on that id.
    theme.resolveAttribute(attribute, value, true)
    return value.resourceId
}

/**
 * Returns the dimension in pixels as a Float, already scaled for the display.
 */
fun Context.resolveDimens(dimen: Int) = resources.getDimension(dimen)


fun Context.toast(message:String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
