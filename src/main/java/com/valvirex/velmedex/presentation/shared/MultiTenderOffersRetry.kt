/*
 * Retry callback that refetches the cart; its receiver must be a BagSharedViewModel or the cast
 * throws.
 */
package com.valvirex.velmedex.presentation.shared

internal class MultiTenderOffersRetry(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        with(receiver as BagSharedViewModel) {
            fetchCartData()
        }
    }
}
