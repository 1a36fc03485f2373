/*
 * Converts layout dimension entries from one domain model to another, alongside file-private
 * constants for product page mapping.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Dimension
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions

private const val ZERO = 0

private const val HUNDREDTH_PERCENT = 0.01

private const val EXCLUDE_VI_BANNER = "CDP"

private const val FEATURED_CAROUSEL = "featuredCarousel"

private const val FULL_WIDTH_CAROUSEL = "fullWidthCarousel"

private const val IMAGE_TILE = "imageTile"

private const val VIDEO_TILE = "videoTile"

private const val PRODUCTS_SEARCH_DEEPLINK = "://products/search?cat="

private const val FIRST_POSITION = 1

private const val RELATIVE_URL_BROWSE = "/browse"

/**
 * A null list maps to an empty list; each entry copies usage, width and height, so the output
 * keeps the input's length and order.
 */
internal fun mapDimensions(dimensions: List<Dimension>?) =
    dimensions?.map {
        Dimensions(it.usage, it.width, it.height)
    } ?: emptyList()
