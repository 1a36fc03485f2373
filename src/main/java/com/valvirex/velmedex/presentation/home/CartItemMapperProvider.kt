/*
 * No-argument function that returns a new CartItemMapper2 on every call.
 */
package com.valvirex.velmedex.presentation.home

import cartmapper.CartItemMapper2

internal class CartItemMapperProvider : Function0<CartItemMapper2> {
  override fun invoke(): CartItemMapper2 {
    return CartItemMapper2()
  }
}
