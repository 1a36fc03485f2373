/*
 * Reads colors and strings through a weak context reference, giving null or an empty string once
 * the context is gone.
 */
package app.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

fun WeakReference<Context>.getColorOrNull(@ColorRes colorRes: Int) =
    get()?.let { ContextCompat.getColor(it, colorRes) }

fun WeakReference<Context>.getStringOrEmpty(@StringRes stringRes: Int, vararg arguments: Any?) =
    get()?.resources?.getString(stringRes, *arguments) ?: ""
