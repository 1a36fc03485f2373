/*
 * Adapts an owner lambda to Function0 and delegates each invoke straight to it, so nothing is
 * cached.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStoreOwner

class SignInNativeViewModelOwnerProducer(private val ownerProducer : () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}
