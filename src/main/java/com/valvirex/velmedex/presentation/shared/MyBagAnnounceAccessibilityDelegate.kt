/*
 * Contract for announcing a change to the bag on a view for accessibility services.
 */
package com.valvirex.velmedex.presentation.shared

import android.view.View

interface MyBagAnnounceAccessibilityDelegate {
    fun announceForAccessibility(view: View, announceAction: BagAnnounceState)
}
