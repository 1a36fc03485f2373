/*
 * Carries one product's detail data as an immutable value: prices, text, media, SKUs,
 * personalization options, tabs and vendor fields. Java serialization of it succeeds only if the
 * model types and collections it references are serializable at runtime.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.PersonalizationOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductModelSizeModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import java.io.Serializable

/**
 * Only id, isGiftCard and isDropShip must be given; the other fields accept null, and vendorName
 * and vendorId default to null. The media maps are LinkedHashMap, so their keys keep insertion
 * order.
 */
data class ProductDetailModel(
    val id: String,
    val name: String?,
    val currentMinPrice: Double?,
    val currentMaxPrice: Double?,
    val regularMinPrice: Double?,
    val regularMaxPrice: Double?,
    val description: String?,
    val modelSizes: List<ProductModelSizeModel>?,
    val imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>?,
    val imageIds: List<String>?,
    val videoResources: LinkedHashMap<String, List<ImageURLModel>?>?,
    val videoIds: List<String>?,
    val categoryIds: List<String>?,
    val skus: List<SkuModel>?,
    val personalizationOptions: List<PersonalizationOptionsModel>?,
    val tags: List<String>?,
    val styleId: String?,
    val sizeChartId: String?,
    val infoTabs: List<InfoTabsModel>?,
    val isGiftCard: Boolean,
    val isDropShip: Boolean,
    val productPageMaxQuantity: Int?,
    val mergeType: String?,
    val vendorName: String? = null,
    val vendorId: String? = null
) : Serializable
