package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.fragment.app.Fragment

/**
 * Producer that returns the given fragment itself.
 */
class NavigationViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call, never a copy.
     */
    override fun invoke(): Fragment = fragment
}
