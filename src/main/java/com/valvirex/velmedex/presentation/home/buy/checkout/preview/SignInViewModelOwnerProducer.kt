/*
 * Wraps an owner-supplying lambda as a Function0 so each invoke calls it again, with no caching.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStoreOwner

class SignInViewModelOwnerProducer(private val ownerProducer : () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}
