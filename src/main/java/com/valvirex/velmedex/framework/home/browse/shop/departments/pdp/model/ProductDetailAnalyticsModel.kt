/*
 * Holds the fields that describe a viewed product for analytics, namely its style id, its name,
 * and where and how it was reached. Every field except the first two defaults to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ProductDetailAnalyticsModel(
    val styleId: String,
    val productName: String,
    val productSource: String?,
    val recommendationSchemeId: String? = null,
    val recommendationPositionInCarousel: String? = null,
    val categoryName: String? = null,
    val subcategoryName: String? = null,
    val categoryId: String? = null,
    val searchText: String? = null,
    val parentCategoryName: String? = null,
    val productDetailPageType: String? = null
)
