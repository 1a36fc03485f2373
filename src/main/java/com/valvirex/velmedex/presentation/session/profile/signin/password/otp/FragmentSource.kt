package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment

// Owner producer returning the fragment itself.
internal class FragmentSource(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the instance passed in on every call; nothing is created per call.
     */
    @Override
    public override fun invoke(): Fragment = fragment
}
