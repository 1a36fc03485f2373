/*
 * Contract for announcing product-list changes, such as favourites or titles, on a view for
 * accessibility services.
 */
package com.valvirex.velmedex.presentation.shared

import android.view.View

interface ProductListAnnounceAccessibilityDelegate {
    fun announceForAccessibility(view: View, announceState: AnnounceState)
}
