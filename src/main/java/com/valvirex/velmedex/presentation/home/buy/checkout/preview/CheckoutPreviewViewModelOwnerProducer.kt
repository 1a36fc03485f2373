/*
 * Forwards every invoke to the wrapped owner lambda, so each call may produce a different owner.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStoreOwner

class CheckoutPreviewViewModelOwnerProducer(private val ownerProducer : () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}
