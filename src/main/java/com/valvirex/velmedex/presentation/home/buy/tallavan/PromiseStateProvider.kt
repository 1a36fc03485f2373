package com.valvirex.velmedex.presentation.home.buy.tallavan

import cartmapper.CartItemMapper
import app.checkout.mapper.CheckoutMapper

/**
 * Creates a [CheckoutMapper] backed by a new [CartItemMapper].
 */
internal object PromiseStateProvider : Function0<CheckoutMapper> {
    /**
     * Each call builds a fresh mapper pair; no instance is reused between calls.
     */
    override fun invoke(): CheckoutMapper =
        CheckoutMapper(
            CartItemMapper()
        )
}
