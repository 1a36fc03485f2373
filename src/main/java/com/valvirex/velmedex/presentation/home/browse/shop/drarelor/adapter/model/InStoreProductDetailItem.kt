/*
 * Defines the rows of an in-store product detail list as a sealed hierarchy of four variants: hero
 * info, product info, a shop-online marker and rating info. Each variant passes a fixed integer id
 * to the base class, so code that handles the list can tell rows apart by id or by type.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model

import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.InStoreProductItemsInfo

/**
 * The four ids are distinct, so each id maps to one variant, but their values don't follow
 * declaration order: product info is 2 and shop online is 3.
 */
private const val HERO_INFO_ITEM_ID = 1

private const val SHOP_ONLINE_ITEM_ID = 3

private const val PRODUCT_INFO_ITEM_ID = 2

private const val RATINGBAR_ITEM_ID = 4

/**
 * The id is fixed per subclass, so all instances of a variant share it.
 */
sealed class InStoreProductDetailItem(val id: Int) {

    /**
     * carouselImages and zoomImages are var, so they can be replaced after construction and still
     * count in equals and hashCode.
     */
    @Keep
    data class InStoreProductDetailHeroInfo(
        val title: String,
        val productId: String,
        val averageRating: Float?,
        val productRating: String,
        val productReviewsCount: String,
        val selectedImagePosition: Int,
        var carouselImages: List<ProductHorizontalItem>,
        var zoomImages: List<ProductViewPagerItem>,
        val colorOptions: List<ProductOptionsUIModel>?,
        val selectedColorPosition: Int,
        val colorScrollXPosition: Int,
        val sizes: String?,
        val fitOptions: String?,
        val brandCode: String,
        val mergeType: String?

    ) : InStoreProductDetailItem(HERO_INFO_ITEM_ID)

    @Keep
    data class InStoreProductInfo(
        val items: List<InStoreProductItemsInfo>,
        val title: String,
    ) : InStoreProductDetailItem(PRODUCT_INFO_ITEM_ID)

    /**
     * As an object it holds no data and has a single instance.
     */
    @Keep
    object InStoreShopProductOnline : InStoreProductDetailItem(SHOP_ONLINE_ITEM_ID)

    /**
     * avgRating and totalReviews are always present, while the histogram and ratings may be null.
     */
    @Keep
    data class InStoreProductDetailRatingInfo(
        val ratingHistogramItems: List<Int>?,
        val ratings: Int?,
        val avgRating: Float,
        val totalReviews: Int
    ) : InStoreProductDetailItem(RATINGBAR_ITEM_ID)
}
