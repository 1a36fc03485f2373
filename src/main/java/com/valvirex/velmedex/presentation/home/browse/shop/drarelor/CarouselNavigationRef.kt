/*
 * Adapts the fragment's navigateToCarouselImageActivity into a (hero info, Int) -> Unit value, so
 * callers can hold a plain function that reaches the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

internal class CarouselNavigationRef(private val receiver: InStoreProductDetailFragment) :
    (InStoreProductDetailItem.InStoreProductDetailHeroInfo, Int) -> Unit {

    override operator fun invoke(
        p1: InStoreProductDetailItem.InStoreProductDetailHeroInfo,
        p2: Int
    ) = receiver.navigateToCarouselImageActivity(p1, p2)
}
