/*
 * Returns a fresh ProductOptionsUIMapper on each call; no instance is cached or shared between
 * callers.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper

internal object ProductDetailViewModelOptionsMapperProvider : () -> ProductOptionsUIMapper {
    override fun invoke(): ProductOptionsUIMapper {
        return ProductOptionsUIMapper()
    }
}
