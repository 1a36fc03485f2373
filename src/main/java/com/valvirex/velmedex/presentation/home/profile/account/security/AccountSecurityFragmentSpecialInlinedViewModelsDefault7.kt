/*
 * Invokes the owner producer and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException for any other type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault7(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
