/*
 * Extensions over a map of image lists keyed by strings. The default small URL reads the list
 * under key "0", because the index constant is turned into a string key. The usage images take
 * element 0 of every list instead. A null map gives "" or an empty list.
 */
package com.valvirex.velmedex.framework.home.shared.extensions

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel

private const val EMPTY_STRING = ""

private const val SMALL_IMAGE_INDEX = 0

fun LinkedHashMap<String, ArrayList<ImageURLModel>>?.getDefaultSmallImageUrl() =
    this?.get("$SMALL_IMAGE_INDEX")?.firstOrNull()?.url ?: EMPTY_STRING

fun LinkedHashMap<String, ArrayList<ImageURLModel>>?.getSmallUsageImages(): List<ImageURLModel> {
    val images = mutableListOf<ImageURLModel>()
    this?.forEach { entry ->
        if (entry.value.containsIndex(SMALL_IMAGE_INDEX)) images += entry.value[SMALL_IMAGE_INDEX]
    }
    return images
}

/**
 * True only for a non-null list whose size exceeds index, so index 0 needs at least one element.
 */
private fun <T> List<T>?.containsIndex(index: Int) =
    !this.isNullOrEmpty() && index >= 0 && index < this.size
