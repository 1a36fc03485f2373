/*
 * Returns the lazily resolved owner's ViewModelStore; the first invoke initializes the Lazy, and
 * later calls reuse that owner.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SignInViewModelStoreProducer(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
