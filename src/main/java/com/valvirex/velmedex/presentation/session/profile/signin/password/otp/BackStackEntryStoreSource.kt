package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Store producer reading the ViewModelStore from the lazily resolved owner.
internal class BackStackEntryStoreSource(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading owner.value resolves the Lazy, so the owner is looked up only when the store is
     * first needed.
     */
    @Override
    public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
