/*
 * Holds one group of product options that share a price type, an optional price range and an
 * optional discount.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.DarkProductOptionAdapter

data class ColorByPriceUIModel(
    var priceType: DarkProductOptionAdapter.PriceType,
    var priceRange: PriceRange?,
    var productOptions: List<ProductOptionsUIModel>,
    val isEmptyItem: Boolean,
    var discount: Int?
)
