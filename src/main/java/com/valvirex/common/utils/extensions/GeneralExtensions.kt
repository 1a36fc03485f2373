/*
 * General helpers: a fixed application locale, a ViewModel lookup that turns a SavedStateHandle
 * lambda into a factory, and a null fallback.
 */
package com.valvirex.common.utils.extensions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import java.util.Locale

/**
 * Application locale, independent of the device locale
 */
val appLocale: Locale get() = Locale.US

inline fun <reified T : ViewModel> ViewModelStoreOwner.getSavedStateViewModel(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    crossinline factory: (SavedStateHandle) -> T
): T {
    // The factory ignores key and modelClass and always calls the lambda, casting its result
    // unchecked to the requested type.
    val vmFactory = object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
        override fun <U : ViewModel> create(key: String, modelClass: Class<U>, handle: SavedStateHandle): U =
                factory(handle) as U
    }
    // The provider reuses an existing T in this owner's store, so the lambda only runs when none
    // exists yet.
    return ViewModelProvider(this, vmFactory).get(T::class.java)
}

/**
 * Returns the receiver when non-null, otherwise the fallback; e.g. null.onNull(5) gives 5.
 */
fun <T : Any> T?.onNull(onNullValue: T): T {
    return this ?: return onNullValue
}
