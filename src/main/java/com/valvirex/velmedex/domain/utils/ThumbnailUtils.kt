/*
 * Declares two operations: turning cart items into thumbnail product entries, and mapping a brand
 * abbreviation string to a Brand value.
 */
package com.valvirex.velmedex.domain.utils

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain

interface ThumbnailUtils {

    /**
     * The flag decides whether each entry carries its brand abbreviation as a store section.
     */
    fun getDomainThumbnailProductList(
        items: List<CartItem>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): List<ThumbnailProductDomain>

    fun getBrandFromName(abbrName: String): Brand

}
