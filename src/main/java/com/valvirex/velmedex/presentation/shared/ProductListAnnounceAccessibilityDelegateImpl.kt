/*
 * Picks a format string for each AnnounceState, fills in the product name or the title and
 * subtitle, and has the view speak the result as an accessibility announcement.
 */
package com.valvirex.velmedex.presentation.shared

import android.view.View
import com.valvirex.velmedex.R

class ProductListAnnounceAccessibilityDelegateImpl : ProductListAnnounceAccessibilityDelegate {

    override fun announceForAccessibility(view: View, announceState: AnnounceState) {
        // The when has no else branch, so as an expression it compiles only while these three
        // branches cover every AnnounceState subtype. Adding a new subtype requires a new branch
        // here.
        val contentDescription = when (announceState) {
            is AnnounceState.OnFavoriteAdded -> {
                // String.format uses the default locale to fill the template.
                String.format(
                    view.context.getString(R.string.text_my_favorites_accessibility_add),
                    announceState.productName
                )
            }
            is AnnounceState.OnFavoriteRemoved -> {
                String.format(
                    view.context.getString(R.string.text_my_favorites_accessibility_remove),
                    announceState.productName
                )
            }
            is AnnounceState.OnTitleAdded -> {
                String.format(
                    view.context.getString(R.string.text_cdp_accessibility_header),
                    announceState.titleAndSubtitle
                )
            }
        }
        view.announceForAccessibility(contentDescription)
    }
}
