/*
 * Looks up the ViewModelStore through ownerLazy at call time, forcing the lazy owner on first use
 * rather than at construction.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OtpLocateAccountFragmentStoreSupplier(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
