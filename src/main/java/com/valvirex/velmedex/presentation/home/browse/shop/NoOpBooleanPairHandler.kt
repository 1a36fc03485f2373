/*
 * Accepts two flags and discards them, filling a callback slot that reacts to nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

internal object NoOpBooleanPairHandler : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        // p1 and p2 arrive as isAttachedToWindow and isStuck, in that order.
        handleBooleanPair(p1, p2)
    }

    // Intentionally does nothing.
    private fun handleBooleanPair(isAttachedToWindow: Boolean, isStuck: Boolean) {
    }
}
