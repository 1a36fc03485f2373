/*
 * Yields non-null CreationExtras: the given producer first, the owner's default extras second when
 * it implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty last. No producer
 * means the owner Lazy is resolved.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CheckoutPreviewViewModelExtrasProducer(private val extrasProducer : (() -> CreationExtras)?,
        private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke() : CreationExtras {
    return (extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
        ?: CreationExtras.Empty
  }
}
