/*
 * Resource lookups through a weak Context reference that quietly yield a fallback once the context
 * has been collected.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.Context

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

fun WeakReference<Context>.getStringOrEmpty(stringRes: Int, vararg arguments: Any?): String {
    // Yields an empty string when the reference no longer holds a context.
    return this.get()?.resources?.getString(stringRes, *arguments).orEmpty()
}

/**
 * Returns null rather than a color when the context is gone, so callers must supply their own
 * fallback.
 */
fun WeakReference<Context>.getColor(colorRes: Int): Int? {
    return this.get()?.let {
        ContextCompat.getColor(it, colorRes)
    }
}
