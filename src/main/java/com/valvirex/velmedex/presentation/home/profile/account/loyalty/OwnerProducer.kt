/*
 * Adapts an untyped owner producer to a ViewModelStoreOwner; a result of any other type fails the
 * cast with ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used by the by viewModels Fragment delegate
 */
class OwnerProducer(private val ownerProducer:()->Any):()-> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner

    }

}
