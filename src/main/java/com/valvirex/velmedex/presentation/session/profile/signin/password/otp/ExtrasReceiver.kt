/*
 * Computes view model CreationExtras that are never null. The producer reruns on each call, and
 * the lazy owner is touched only if that producer is absent or returns null.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras if any, else the owner's default extras, else empty extras.
class ExtrasReceiver(private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    if (extrasProducer != null) {
      extrasProducer.invoke()?.let { return it }
    }
    // An owner that is not a default-factory holder maps to null, which the elvis operator
    // replaces.
    return owner.value
    .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null }
    ?: CreationExtras.Empty
  }
}
