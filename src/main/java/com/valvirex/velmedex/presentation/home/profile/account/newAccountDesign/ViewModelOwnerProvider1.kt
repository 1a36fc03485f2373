/*
 * Calls ownerProducer on every invocation, so each call returns whatever owner the producer gives
 * at that moment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider1(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner  {
        return ownerProducer.invoke()
    }
}
