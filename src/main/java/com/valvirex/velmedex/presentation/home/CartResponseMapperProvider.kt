/*
 * No-argument function that builds a fresh CartResponseMapper each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home

import app.checkout.mapping.CartResponseMapper

internal class CartResponseMapperProvider : Function0<CartResponseMapper> {
  override fun invoke(): CartResponseMapper {
    return CartResponseMapper()
  }
}
