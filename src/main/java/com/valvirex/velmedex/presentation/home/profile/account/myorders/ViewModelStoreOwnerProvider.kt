/*
 * Calls the wrapped producer on each use and casts its result; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
