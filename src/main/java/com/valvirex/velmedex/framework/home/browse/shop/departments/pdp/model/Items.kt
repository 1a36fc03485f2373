package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Prices, rating and review count are stored as strings, so any sorting or arithmetic must parse
 * them first. detailStyleColorID and instock have no key annotation.
 */
data class Items(
    @c_2("ID")
    val id: String,
    @c_2("ProductName")
    val productName: String,
    @c_2("ImageURL")
    val imageURL: String,
    @c_2("LightWeightImageURL")
    val lightWeightImageURL: String,
    @c_2("DetailURL")
    val detailURL: String,
    val detailStyleColorID: Int,
    val instock: Boolean,
    @c_2("OriginalPrice")
    val originalPrice: String,
    @c_2("CurrentPrice")
    val currentPrice: String,
    @c_2("MarketingFlag")
    val marketingFlag: String,
    @c_2("PromotionDisplay")
    val promotionDisplay: String,
    @c_2("Rating")
    val rating: String,
    @c_2("ReviewCount")
    val reviewCount: String
)
