/*
 * Reads the ViewModelStore from the owner Lazy, which initializes that owner on the first invoke
 * and reuses it afterwards.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SignInNativeViewModelStoreProducer(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
