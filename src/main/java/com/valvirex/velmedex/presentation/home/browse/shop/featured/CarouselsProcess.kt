/*
 * Loads carousels for the view model's productCarousels and returns them keyed by Int, where a
 * value may be null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel

suspend fun FeaturedViewModel.carouselsProcess(): Map<Int, ProductListModel?> {
    return getProductCarousels(productCarousels)
}
