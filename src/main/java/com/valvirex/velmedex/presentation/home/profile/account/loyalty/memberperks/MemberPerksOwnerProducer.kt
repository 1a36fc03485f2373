/*
 * Forwards each call to the given owner producer without caching, so that producer reruns every
 * time.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.lifecycle.ViewModelStoreOwner

internal class MemberPerksOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
