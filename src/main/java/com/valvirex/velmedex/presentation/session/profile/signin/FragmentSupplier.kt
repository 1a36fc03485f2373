/*
 * Function value that returns the same captured fragment on each call.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.fragment.app.Fragment

/**
 * Returns the captured [Fragment].
 */
class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
