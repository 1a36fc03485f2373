/*
 * Asks the search view model to show its rationale dialog each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchViewModel

internal class RationaleDialogShower(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showRationaleDialog()
    }
}
