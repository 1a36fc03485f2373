package com.valvirex.velmedex.presentation.shared

/**
 * Reference to [BagSharedViewModel.getCartInfo], called with its default argument.
 */
internal class CartInfoReference(private val viewModel: BagSharedViewModel) : Function0<Unit> {
    fun refreshCartInfo() {
        viewModel.getCartInfo()
    }

    /**
     * Lets this object be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        refreshCartInfo()
    }
}
