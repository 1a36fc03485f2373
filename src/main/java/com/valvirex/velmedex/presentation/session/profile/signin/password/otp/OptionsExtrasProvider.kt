/*
 * Supplies CreationExtras for view model creation through a fallback chain, so callers never
 * receive null. The owner's lazy value is read only after the producer is missing or returns null.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras if any, else the owner's default extras, else empty extras.
class OptionsExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
      var extras: CreationExtras? = null
      if (extrasProducer != null) {
        // The producer is invoked anew on each call, so nothing from earlier calls is reused.
        extras = extrasProducer.invoke()
        if (extras != null) {
          return extras
        }
      }
      // This read may be the first to initialize the lazy owner.
      val storeOwner = owner.value
      var factoryOwner: HasDefaultViewModelProviderFactory? = null
      if (storeOwner is HasDefaultViewModelProviderFactory) {
        factoryOwner = storeOwner
      }
      if (factoryOwner != null) {
        extras = factoryOwner.defaultViewModelCreationExtras
      } else {
        // Owners lacking a default factory still yield a non-null extras object.
        extras = CreationExtras.Empty
      }
      return extras
  }
}
