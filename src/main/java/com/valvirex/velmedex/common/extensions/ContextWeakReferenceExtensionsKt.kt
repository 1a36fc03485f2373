/*
 * Reads resources through a WeakReference<Context>, so callers can hold a context without keeping
 * it alive. Each helper calls get() once. If the context has been collected, get() returns null
 * and the helper returns an empty string, zero, null or a fixed value instead of throwing.
 * Drawables are loaded through FS.Resources_getDrawable rather than directly from the context.
 */
package com.valvirex.velmedex.common.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fullstory.FS
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.resolveAttribute
import java.lang.ref.WeakReference

private const val EMPTY = ""

fun WeakReference<Context>.getStringOrEmpty(@StringRes stringRes: Int): String = get()?.getString(stringRes).orEmpty()

/**
 * Formats the string with the given arguments. A missing context yields an empty string, not the
 * unformatted pattern.
 */
fun WeakReference<Context>.getStringOrEmpty(@StringRes stringRes: Int, vararg arguments: Any): String =
    get()?.resources?.getString(stringRes, *arguments).orEmpty()

// Plain-call form, context reference first, as the checkout and rewards mappers call it
@JvmName("getStringOrEmptyOf")
fun getStringOrEmpty(contextRef: WeakReference<Context>, @StringRes stringRes: Int): String =
    contextRef.getStringOrEmpty(stringRes)

@JvmName("getStringOrEmptyOf")
fun getStringOrEmpty(contextRef: WeakReference<Context>, @StringRes stringRes: Int, vararg arguments: Any): String =
    contextRef.getStringOrEmpty(stringRes, *arguments)


fun WeakReference<Context>.getDimensionOrZero(@DimenRes dimenRes: Int): Float =
    get()?.resources?.getDimension(dimenRes).orZero()

fun WeakReference<Context>.getQuantityStringOrEmpty(
    @PluralsRes pluralsRes: Int,
    quantity: Int,
    vararg arguments: Any
): String =
    get()?.resources?.getQuantityString(pluralsRes, quantity, *arguments).orEmpty()

/**
 * Uses getText, so styling in the string resource, such as Annotation spans, is kept in the
 * returned CharSequence.
 */
fun WeakReference<Context>.getTextOrEmpty(@StringRes stringRes: Int): CharSequence = get()?.getText(stringRes) ?: EMPTY

@ColorInt
fun WeakReference<Context>.getColor(@ColorRes colorRes: Int): Int? = get()?.getColor(colorRes)

@ColorInt
fun WeakReference<Context>.getColorOrBlack(@ColorRes colorRes: Int): Int = get()?.getColor(colorRes) ?: Color.BLACK

fun WeakReference<Context>.getDrawable(@DrawableRes drawableRes: Int): Drawable? =
    get()?.let { FS.Resources_getDrawable(it, drawableRes) }

@ColorInt
fun WeakReference<Context>.getAttrColor(@AttrRes colorRes: Int): Int {
    get()?.let { ctx ->
        return ContextCompat.getColor(ctx, ctx.resolveAttribute(colorRes))
    }
    return Color.BLACK
}

fun WeakReference<Context>.getFont(@FontRes fontRes: Int): Typeface? = get()?.resources?.getFont(fontRes)
