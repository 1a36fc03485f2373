/*
 * Holds one catalog item's identity, current and regular prices, and optional descriptive details.
 */
package com.garnora.granifysdk.models

import java.net.URL

/**
 * Only sku, productId, title and both prices are required; the rest default to null or an empty
 * map.
 */
data class Product(
    val sku: String,
    val productId: String,
    val title: String,
    val price: Price,
    val regularPrice: Price,
    val image: URL? = null,
    val stock: ProductStock? = null,
    val reviews: ProductReviews? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val color: String? = null,
    val size: String? = null,
    val childSiteOwnerId: SiteIdentifier? = null,
    val customProperties: Map<String, StringOrInt> = emptyMap()
)
