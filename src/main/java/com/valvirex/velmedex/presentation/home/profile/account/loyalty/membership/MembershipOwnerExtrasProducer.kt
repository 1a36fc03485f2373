/*
 * Produces creation extras for an owner-scoped view model. It takes the caller's extras first,
 * then the owner's own default extras, and finally an empty set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class MembershipOwnerExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        var extras: CreationExtras? = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        }
        // Forcing the Lazy here resolves the owner if no earlier call already did.
        var owner: ViewModelStoreOwner? = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty rather than an error.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
