/*
 * Takes no arguments and asks the search view model to show its rationale dialog, fitting wherever
 * a no-argument callback is expected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import com.valvirex.velmedex.presentation.home.browse.search.SearchViewModel

internal class RationaleDialogAction(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke() {
        receiver.showRationaleDialog()
    }
}
