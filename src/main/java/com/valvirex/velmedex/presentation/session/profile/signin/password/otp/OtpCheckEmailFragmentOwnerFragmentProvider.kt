/*
 * A no-argument supplier that hands back the fragment it was constructed with.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment

class OtpCheckEmailFragmentOwnerFragmentProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}
