/*
 * Describes one product style: its identity, review score and count, promotion and shipping flags,
 * and its StyleColors list. Every field may be null, and freeShipping and showSellerName are
 * strings, not booleans.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class CategoryProductSearchProduct (
    val styleId: String?,
    val styleName: String?,
    val reviewScore: Double?,
    val reviewCount: Int?,
    val webProductType: String?,
    val excludedFromPromotion: Boolean?,
    val showSellerName: String?,
    val freeShipping: String?,
    val styleColors: List<StyleColors>?,
    val stylesCacheKey: String?
        )
