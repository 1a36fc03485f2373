/*
 * Checks every cart item's product brand abbreviation against the active brand; an empty cart
 * passes because all() returns true.
 */
package com.valvirex.velmedex.domain.home.buy.brandvalidation

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

class CartItemSingleBrandValidator : SingleBrandBagValidatorUseCase<CartItem> {
    override fun isBagFromActiveBrand(items: List<CartItem>, activeBrand: String): Boolean {
        return items.all { it.product.brand.abbrName == activeBrand }
    }
}
