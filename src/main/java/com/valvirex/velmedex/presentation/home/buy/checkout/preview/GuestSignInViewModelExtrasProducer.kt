/*
 * Resolves CreationExtras by falling back in steps: a non-null producer is used first, then an
 * owner implementing HasDefaultViewModelProviderFactory supplies its defaults, and otherwise
 * CreationExtras.Empty is returned.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class GuestSignInViewModelExtrasProducer(private val extrasProducer : (() -> CreationExtras)?,
        private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke() : CreationExtras {
    return (extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
        ?: CreationExtras.Empty
  }
}
