package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.activity.OnBackPressedCallback

/**
 * Enabled back press callback for onboarding that swallows back presses.
 */
class OnBackPressCallback internal constructor() : OnBackPressedCallback(true) {

    /**
     * Handles back press - does nothing, so back navigation is disabled.
     */
    override fun handleOnBackPressed() {
    }
}
