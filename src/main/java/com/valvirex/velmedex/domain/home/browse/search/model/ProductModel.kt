/*
 * Holds one product's search-result data as an immutable data class marked Serializable, so it can
 * be passed whole where Java serialization is used. Equality, hashing and copy come from the data
 * class over every constructor property.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.ColorsResult
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.ColorSwatchesResult
import com.valvirex.velmedex.domain.home.profile.account.favorites.model.FavoriteBrand

import java.io.Serializable

/**
 * Only id, styleId, name, imageResources, categoryIds and brand have no default and must be
 * passed. sectionHeader defaults to an empty string rather than null, and every other optional
 * field defaults to null.
 */
data class ProductModel(
    val id : String?,
    val styleId: String?,
    val name: String?,
    val outOfStock: Boolean? = null,
    val brandModel: BrandModel? = null,
    val minPrice: Double? = null,
    val price: Double? = null,
    val minDiscountedPrice: Double? = null,
    val discountedPrice: Double? = null,
    val description: String? = null,
    val imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>?,
    val imageIds: ArrayList<String>? = null,
    val categoryIds: ArrayList<String>,
    val sectionHeader: String? ="",
    val tags:ArrayList<String>? = null,
    val brand: FavoriteBrand,
    val reviewScore: String ? = null,
    val reviewCount: String? = null,
    val colors: List<ColorsResult>? = null,
    val colorSwatches: ColorSwatchesResult? =null,
    val excludedFromPromotion: Boolean? = null,
    val webProductType: String? = null,
    val styleColors: List<StyledColors>? = null,
    val defaultSizeVariantId: String? = null,

): Serializable
