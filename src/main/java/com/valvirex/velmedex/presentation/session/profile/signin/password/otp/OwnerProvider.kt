package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store owner returned by the given producer.
class OwnerProvider(private val producer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
  /**
   * Calls the producer on every invocation; nothing is cached here.
   */
  override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
