/*
 * Forwards each call to the wrapped owner producer without caching, so every invoke runs that
 * producer again.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.lifecycle.ViewModelStoreOwner

internal class MembershipOwnerProducer(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
