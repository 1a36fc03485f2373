/*
 * A no-argument function returning the same fragment instance it captured at construction.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment

class OtpLocateAccountFragmentFragmentProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}
