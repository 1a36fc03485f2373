/*
 * Holds one product option whose nested options list holds more options of the same type, forming
 * a tree. Every field but id is nullable and defaults to null, so an instance can be built from an
 * id alone.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

/**
 * Because it implements Serializable, writing an instance fails if any non-null nested value, such
 * as imagePattern or a list element, is not serializable itself.
 */
data class ProductOptionsModel (
    val id: String,
    val label: String? = null,
    val placement: String? = null,
    val hex: String? = null,
    val imagePattern: ImageURLModel? = null,
    val options: List<ProductOptionsModel>? = null,
    val link: Int? = null,
    val colorPaletteSeasonCode: String? = null,
    val copyHeaders: List<CopyHeaderModel>? = null,
    val seasonCode: String? = null,
    val name: String? = null,
    val marketingFlags: List<String>? = null,
    val badges: List<Badge>? = null,
    val positionNumber: Int? = null
) : Serializable {
    companion object {
        const val SIZE_INDEX = 0
        const val INSEAM_INDEX = 1
    }
}
