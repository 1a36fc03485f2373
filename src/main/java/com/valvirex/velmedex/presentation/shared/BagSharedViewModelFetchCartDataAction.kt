/*
 * Callable with no arguments that triggers a fresh cart fetch on the view model.
 */
package com.valvirex.velmedex.presentation.shared

internal class BagSharedViewModelFetchCartDataAction(private val viewModel: BagSharedViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.fetchCartData()
    }
}
