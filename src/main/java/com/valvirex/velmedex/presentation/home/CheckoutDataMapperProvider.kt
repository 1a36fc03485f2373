/*
 * Returns a new CheckoutDataMapper wrapping a new CartItemDataMapper on each call, so callers
 * never share mapper instances.
 */
package com.valvirex.velmedex.presentation.home

import cartdata.CartItemDataMapper
import app.checkout.mapping.CheckoutDataMapper

internal class CheckoutDataMapperProvider : Function0<CheckoutDataMapper> {
  override fun invoke(): CheckoutDataMapper {
    return CheckoutDataMapper(CartItemDataMapper())
  }
}
