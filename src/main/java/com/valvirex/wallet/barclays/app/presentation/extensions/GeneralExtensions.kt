/*
 * Small shared helpers: a fixed US locale, view model lookup built through a lambda, drawable
 * lookup, letter stripping and a null fallback.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.Locale

private const val REGEX_ALPHABETIC = "[A-Za-z]"

val appLocale: Locale
    get() = Locale.US

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(crossinline factory: () -> T): T {
    val viewModelProvider =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                factory() as U
        }
    return ViewModelProvider(this, viewModelProvider).get(T::class.java)
}

fun Context.getCustomDrawable(@DrawableRes resourceId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resourceId)
}

/**
 * Only ASCII letters are removed, so "AB12c3" becomes "123".
 */
fun String.clearAlphabeticalChars() = replace(Regex(REGEX_ALPHABETIC), "")

/**
 * block is an evaluated value rather than a lambda, so it is computed even when the receiver is
 * non-null.
 */
inline fun <reified T> T.onNull(block: T): T = this ?: block
