/*
 * Returns CreationExtras and never null: the caller's producer wins when supplied, then the
 * owner's default extras when it has a default factory, then CreationExtras.Empty. The owner Lazy
 * stays untouched when a producer exists.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SignInNativeViewModelExtrasProducer(private val extrasProducer : (() -> CreationExtras)?,
        private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke() : CreationExtras {
    return (extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
        ?: CreationExtras.Empty
  }
}
