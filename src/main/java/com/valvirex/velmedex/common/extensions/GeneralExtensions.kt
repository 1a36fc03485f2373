/*
 * Builds a ViewModel from a plain closure by wrapping it in a one-off ViewModelProvider.Factory.
 * The provider keeps the instance in the owner's ViewModelStore, so the closure runs only when no
 * T is stored yet.
 */
package com.valvirex.velmedex.common.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// region ViewModelProvider with closure

// Accepts viewModel closures; the view model is created by the given factory closure.
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(noinline factory: () -> T): T {
    val factoryManager = object : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            // The requested class is ignored, and the closure's result is cast to the asked type.
            return factory() as U
        }
    }
    return ViewModelProvider(this, factoryManager)[T::class.java]
}
// endregion
