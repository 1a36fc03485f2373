/*
 * Back-press handler, enabled from the start, that consumes the back event and finishes the
 * fragment's hosting activity.
 */
package com.valvirex.velmedex.presentation.killswitch

import androidx.activity.OnBackPressedCallback

class BackPressCallback internal constructor(private val fragment: ApiInactiveFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
