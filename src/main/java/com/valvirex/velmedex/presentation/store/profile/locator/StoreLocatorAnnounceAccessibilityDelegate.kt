/*
 * Contract for reading a locator event aloud through a given view.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import android.view.View

interface StoreLocatorAnnounceAccessibilityDelegate {

    fun announceForAccessibility(view: View, announceState: AnnounceState)
}
