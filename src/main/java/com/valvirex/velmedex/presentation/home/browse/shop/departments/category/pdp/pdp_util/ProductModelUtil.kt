/*
 * Builds a lookup from each color option ID to its first badge's text for a product detail model.
 * Only the entry of the personalization options whose ID is "color" is read.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.pdp_util

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import java.util.Locale

private const val COLOR_PERSONALIZATION_OPTION_ID: String = "color"

/**
 * Maps a color option ID to the content of its first badge, if present.
 *
 * Examples:
 * - If a color option has a badge with content "Exclusive", this returns `"enc0001" to "Exclusive"`.
 */
fun ProductDetailModel.mapColorIdToBadge(): Map<String, String> {
    val colorMap = mutableMapOf<String, String>()

    // If there are no personalization options, no color entry or no options, the map is empty. A
    // color with no badges gets no key. A repeated color ID keeps the badge seen last.
    // Upper-casing uses Locale.ROOT, so the result does not change with the device's default
    // locale.
    personalizationOptions
        ?.find { it.id == COLOR_PERSONALIZATION_OPTION_ID }
        ?.options
        ?.forEach { colorOption ->
            colorOption.badges?.firstOrNull()?.let { badge ->
                colorMap[colorOption.id] =
                    badge.content.uppercase(Locale.ROOT).toCase(CaseType.SENTENCE)
            }
        }

    return colorMap
}
