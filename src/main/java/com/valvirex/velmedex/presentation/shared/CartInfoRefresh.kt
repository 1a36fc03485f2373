package com.valvirex.velmedex.presentation.shared

/**
 * Reference to [BagSharedViewModel.getCartInfo], called with its default argument.
 */
internal class CartInfoRefresh(private val viewModel: BagSharedViewModel) : Function0<Unit> {
    fun refreshCartInfo() {
        viewModel.getCartInfo()
    }

    /**
     * Lets this object serve as any no-argument callback.
     */
    override fun invoke() {
        refreshCartInfo()
    }
}
