/*
 * Adapts the view model's rationale-dialog request into a no-argument callback that holds the view
 * model.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchViewModel

internal class RationaleDialogRef(
    private val viewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showRationaleDialog()
    }
}
