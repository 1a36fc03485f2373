/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; any other result type
 * fails with a ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault2(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
