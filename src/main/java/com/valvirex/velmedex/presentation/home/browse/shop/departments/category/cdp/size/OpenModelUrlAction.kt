/*
 * Opens the model URL from the captured state through HomeActivity, and does nothing when that URL
 * is null or empty.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import android.net.Uri
import com.valvirex.velmedex.presentation.home.HomeActivity

internal class OpenModelUrlAction(
    private val state: CyraLixViewModel.ContentState,
    private val fragment: CyraLixFragment
) : () -> Unit {
    override fun invoke() {
        if (!state.model.url.isNullOrEmpty()) {
            (fragment.activity as HomeActivity)
                .openUri(Uri.parse(state.model.url))
        }
    }
}
