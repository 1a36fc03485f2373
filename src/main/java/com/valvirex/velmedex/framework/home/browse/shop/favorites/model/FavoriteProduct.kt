package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Every property is nullable, including both lists. A null list and an empty list are different
 * states, so check for null before iterating.
 */
data class FavoriteProduct(
    @c_2("catalog_status")
    val catalogStatus: CatalogStatus?,
    @c_2("product_details")
    val productDetails: FavoriteProductDetail?,
    @c_2("inventory_status")
    val inventoryStatus: String?,

    @c_2("web_product_type")
    val webProductType: String?,
    @c_2("primary_category_id")
    val primaryCategoryId: String?,
    val images: List<FavoriteProductImage>?,
    @c_2("marketing_flags")
    val marketingFlags: List<MarketingFlags>?
)
