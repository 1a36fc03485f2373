/*
 * Invokes the producer once per call and casts the value to ViewModelStoreOwner; other types raise
 * ClassCastException.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStoreOwner

class OtpLocateAccountFragmentOwnerProvider2(val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.producer() as ViewModelStoreOwner
    }
}
