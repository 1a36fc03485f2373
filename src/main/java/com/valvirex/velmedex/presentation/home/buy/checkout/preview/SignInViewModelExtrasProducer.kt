/*
 * Picks CreationExtras in order: the supplied producer when present, else the owner's default
 * extras if it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty. The owner
 * Lazy is forced only when no producer is given.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SignInViewModelExtrasProducer(private val extrasProducer : (() -> CreationExtras)?,
        private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke() : CreationExtras {
    return (extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
  }
}
