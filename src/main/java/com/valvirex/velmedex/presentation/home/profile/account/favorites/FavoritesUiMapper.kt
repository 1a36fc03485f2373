/*
 * Turns the product models of a favorites list into display items for the favorites screen. Each
 * nullable product field gets a fallback, and prices go through the injected PriceRangeMapper. The
 * brand code picks a domain brand. A null product list yields a model holding an empty list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.profile.account.favorites.model.FavoriteBrand
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.profile.account.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.home.profile.account.favorites.model.FavoritesUiModel
import com.valvirex.velmedex.framework.home.shared.extensions.getDefaultSmallImageUrl
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand

/**
 * Fallback for a missing id, name or review count.
 */
private const val EMPTY_STRING = ""
/**
 * Fallback for each missing price before it reaches priceRangeMapper, so a product with no prices
 * gets a range built from 0.0.
 */
private const val DEFAULT_PRICE = 0.0

class FavoritesUiMapper(
    private val priceRangeMapper: PriceRangeMapper
) {
    // currently no filter is applied for out of stock items
    fun getFavoritesUiModelList(productList: List<ProductModel>?) =
        FavoritesUiModel(
            productList?.map {
                // The review score string is parsed twice. The first parse gives the score,
                // defaulting to 0f. The second sets hasReviews, which is true only for a parsed
                // score above zero. For example, 4.5 gives 4.5f and true, while 0, an unparseable
                // string or null gives 0f and false.
                FavoritesUiItemModel(
                    id = (it.id ?: EMPTY_STRING),
                    name = (it.name ?: EMPTY_STRING),
                    priceRange = priceRangeMapper(
                        it.minDiscountedPrice ?: DEFAULT_PRICE,
                        it.discountedPrice ?: DEFAULT_PRICE,
                        it.minPrice ?: DEFAULT_PRICE,
                        it.price ?: DEFAULT_PRICE,
                    ),
                    description = it.description,
                    // map the favorite's brand code to its domain brand, GAP by default
                    brand = when ((it.brand as FavoriteBrand).abbrName) {
                        // Each case compares abbrName by string equality with one framework brand
                        // code, tried in order.
                        FrameworkBrand.Athleta.brandCode -> Brand.Athleta
                        FrameworkBrand.BananaRepublic.brandCode -> Brand.BananaRepublic
                        FrameworkBrand.OldNavy.brandCode -> Brand.OldNavy
                        else -> Brand.GAP
                    },
                    imageUrl = it.imageResources?.getDefaultSmallImageUrl(),
                    reviewScore = it.reviewScore?.toFloatOrNull() ?: 0f,
                    reviewCount = it.reviewCount ?: EMPTY_STRING,
                    hasReviews = it.reviewScore?.toFloatOrNull()?.let { score -> score > 0f } ?: false,
                    isOutOfStock = it.outOfStock ?: false
                )
            }?.toList() ?: listOf())
}
