/*
 * Forwards each call to the wrapped producer, so the owner is whatever it returns at that moment
 * and is never cached here.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer:Function0<ViewModelStoreOwner>):Function0<ViewModelStoreOwner>{
    override fun invoke():ViewModelStoreOwner{
        return producer.invoke()
    }
}
