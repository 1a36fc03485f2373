/*
 * Converts an EBB image tile into a CyraLixModel. The top-level model takes its image URL,
 * dimensions, alt text and ids from the first item, plus the tile's own type. Every item, the
 * first included, is also mapped into the nested items list. Nested entries carry per-item tap
 * data: onTapUrl as endPoint, a LinkType from tapUrlType, and deeplink as linkUrl, while the top
 * level leaves endPoint and tapUrlType null. A null tile or an empty item list yields null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EbbItem
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType
import com.valvirex.velmedex.domain.home.browse.shop.model.CyraLixModel

// Main mapping function for EbbModel.ImageTile
fun mapEbbToCyraLixModel(ebbData: EBBModel.ImageTile?): CyraLixModel? {
    // takeIf turns an empty items list into null, so a tile with no items returns null instead of
    // a model built from a missing first item.
    return ebbData?.items?.takeIf { it.isNotEmpty() }?.let { items ->
        val firstItem = items.first()
        CyraLixModel(
            url = firstItem.image.url,
            dimensions = firstItem.image.dimensions?.map { dimension ->
                Dimensions(
                    usage = dimension.usage ?: "",
                    width = dimension.width,
                    height = dimension.height
                )
            },
            altText = firstItem.accessibilityAltText,
            action = null,
            type = ebbData.type,
            endPoint = null,
            trackingID = 0,
            items = items.map { item -> item.mapToCyraLixModel() },
            onTap = emptyList(),
            tapUrlType = null,
            categoryId = firstItem.image.categoryId,
            linkUrl = firstItem.image.deeplink,
            trackingId = firstItem.image.trackingId ?: ""
        )
    }
}

// Helper function to map EbbItem to CyraLixModel
private fun EbbItem.mapToCyraLixModel(): CyraLixModel {
    // Missing usage and tapUrlType values become empty strings before use. Nested items is set to
    // null, so nesting stops at one level.
    return CyraLixModel(
        url = image.url,
        dimensions = image.dimensions?.map { dimension ->
            Dimensions(
                usage = dimension.usage ?: "",
                width = dimension.width,
                height = dimension.height
            )
        },
        altText = accessibilityAltText,
        action = null,
        type = FeaturedContentType.ImageTile.type,
        endPoint = image.onTapUrl,
        trackingID = 0,
        items = null,
        onTap = emptyList(),
        tapUrlType = LinkType.getTypeByValue(image.tapUrlType ?: ""),
        categoryId = image.categoryId,
        linkUrl = image.deeplink,
        trackingId = image.trackingId ?: ""
    )
}
