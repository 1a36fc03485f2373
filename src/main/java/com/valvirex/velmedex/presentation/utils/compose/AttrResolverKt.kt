/*
 * Resolves theme attributes from a context into a resource id, a Compose font family or a boolean
 * flag.
 */
package com.valvirex.velmedex.presentation.utils.compose

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

fun resolveAttribute(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references, so resourceId is the final resource. It stays 0 when
    // nothing resolves.
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

fun resolveFontAttribute(context: Context, @AttrRes attr: Int): FontFamily {
    val fontResId = resolveAttribute(context, attr)
    // A zero id means nothing resolved, so the default family is used instead of building a Font
    // from id 0.
    return if (fontResId != 0) {
        FontFamily(Font(fontResId))
    } else {
        FontFamily.Default
    }
}

fun resolveBooleanAttribute(context: Context, @AttrRes attr: Int): Boolean {
    val t = TypedValue()
    context.theme.resolveAttribute(attr, t, true)
    // Any non-zero data counts as true, and an unresolved attribute gives false.
    return t.data != 0
}
