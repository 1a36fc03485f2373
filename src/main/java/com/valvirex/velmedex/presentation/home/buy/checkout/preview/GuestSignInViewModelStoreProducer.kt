/*
 * Gives the ViewModelStore of the owner held in the Lazy; only the first call resolves the owner,
 * and later calls see the same one.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class GuestSignInViewModelStoreProducer(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
