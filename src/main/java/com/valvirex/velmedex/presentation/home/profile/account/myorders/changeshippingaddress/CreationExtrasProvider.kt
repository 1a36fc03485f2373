/*
 * Resolves the CreationExtras for building a view model: a caller-supplied producer comes first,
 * then the store owner, which is fetched lazily and only when needed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras if any, else the owner's default extras, else empty extras. */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // When a producer is supplied its result is returned, so the owner lazy is not resolved on
        // this path.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = ownerDelegate.value
        // An owner that lacks a default factory, such as a plain ViewModelStoreOwner, gets empty
        // extras.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
