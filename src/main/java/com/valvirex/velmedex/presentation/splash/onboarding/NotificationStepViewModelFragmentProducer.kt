/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.fragment.app.Fragment

class NotificationStepViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
