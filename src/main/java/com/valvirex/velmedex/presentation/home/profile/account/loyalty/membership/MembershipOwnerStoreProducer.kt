/*
 * Reads the ViewModelStore from the lazily resolved owner. The first invoke forces the Lazy, so
 * the owner producer runs at that point and not earlier.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class MembershipOwnerStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
