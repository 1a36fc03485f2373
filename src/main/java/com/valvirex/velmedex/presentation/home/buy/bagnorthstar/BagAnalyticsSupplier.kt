/*
 * A zero-argument supplier that builds a fresh CartItemMapper on every invoke, so the object
 * itself holds no state.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import kotlin.jvm.internal.Lambda
import mapper.CartItemMapper

internal object BagAnalyticsSupplier : Lambda<CartItemMapper>(0), Function0<CartItemMapper> {
    override fun invoke(): CartItemMapper {
        return CartItemMapper()
    }
}
