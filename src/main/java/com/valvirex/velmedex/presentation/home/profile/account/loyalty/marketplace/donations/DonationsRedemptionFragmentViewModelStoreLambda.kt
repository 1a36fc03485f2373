/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call reads the Lazy, and that
 * read is what resolves the owner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DonationsRedemptionFragmentViewModelStoreLambda(
    private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> @JvmSuppressWildcards ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
