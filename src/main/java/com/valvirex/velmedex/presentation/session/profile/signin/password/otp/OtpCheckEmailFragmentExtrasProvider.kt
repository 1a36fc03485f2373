/*
 * Supplies the CreationExtras for building a view model from an optional producer and a lazily
 * resolved store owner.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OtpCheckEmailFragmentExtrasProvider(val extrasProducer: (() -> CreationExtras)?, val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * ownerLazy.value is read, and so resolved, only when extrasProducer is null or returns null.
     */
    override fun invoke(): CreationExtras {
        // Explicit extras first, then the owner's defaults, else empty extras
        return (extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
