/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner on each invoke; a result of any
 * other type throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner from the owner producer.
internal class StoreOwnerProvider(
    private val source: Function0<*>
) : Function0<ViewModelStoreOwner> {
    @Override
    public override fun invoke(): ViewModelStoreOwner = source.invoke() as ViewModelStoreOwner
}
