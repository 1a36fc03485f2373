/*
 * Describes one SKU: availability, current and regular price ranges, variant ids, images and tags,
 * and implements Serializable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

/**
 * Only id and sizeId are non-null; all other fields may be absent.
 */
data class SkuModel(
    val id: String,
    val isAvailable: Boolean?,
    val availableQuantity: String?,
    val currentMinPrice: Double?,
    val currentMaxPrice: Double?,
    val regularMinPrice: Double?,
    val regularMaxPrice: Double?,
    val imageIds: List<String>?,
    val colorId: String?,
    val fitId: String?,
    val sizeId: String,
    val inseamId: String?,
    val onlyAvailableOnline: Boolean?,
    val backorderStatus: String?,
    val tags: List<String>?,
    val discountPercentage: Int?
) : Serializable
