/*
 * Calls the producer and casts its result to ViewModelStoreOwner, throwing ClassCastException if
 * the result is another type.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.ViewModelStoreOwner

class OtpCheckEmailFragmentOwnerProvider(val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.producer() as ViewModelStoreOwner
    }
}
