/*
 * Back-press callback, enabled from construction, that makes the welcome fragment exit the app.
 */
package com.valvirex.velmedex.presentation.welcome

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: WelcomeFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.exitApp()
    }
}
