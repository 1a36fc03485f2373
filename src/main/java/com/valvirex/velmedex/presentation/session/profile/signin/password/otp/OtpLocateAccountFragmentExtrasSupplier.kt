/*
 * Supplies CreationExtras from the producer, else from an owner implementing
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OtpLocateAccountFragmentExtrasSupplier(val extrasProducer: (() -> CreationExtras)?, val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // An owner lacking that interface makes the safe cast yield null, which falls through to
        // empty extras.
        return (this.extrasProducer?.invoke()
            ?: (this.ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
