/*
 * Stamps each emitted product list with a discover item's carousel settings and stores it in the
 * shared map at its index, so collectors for several carousels fill one map by position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover

import kotlinx.coroutines.flow.FlowCollector

internal class ProductCarouselCollector(
    private val productCarousels: MutableMap<Int, ProductListModel>,
    private val index: Int,
    private val discoverName: String,
    private val discoverCategoryId: String,
    private val discoverItem: Discover
) : FlowCollector<ProductListModel> {
    override suspend fun emit(value: ProductListModel) {
        value.apply {
            carouselName = discoverName
            carouselCategoryId = discoverCategoryId
            // A null showPrice becomes false; the other flags copy as given.
            showPrice = discoverItem.showPrice ?: false
            carouselIndex = index
            showPriceAmplience = discoverItem.showPriceAmplience
            showRatings = discoverItem.showRatings
            showMarketingFlag = discoverItem.showMarketingFlag
        }
        // Another emission for the same index replaces the stored list.
        productCarousels[index] = value
    }
}
