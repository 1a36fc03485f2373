/*
 * Returns the store of the lazily resolved owner; the first call forces the Lazy, and later calls
 * reuse that owner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MemberPerksOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
