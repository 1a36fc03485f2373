package com.valvirex.velmedex.domain.home.buy.model

/**
 * The domain representation of a product thumbnail.
 *
 * @property imageURL     The image url of the product.
 * @property brandName    The brand name of the product.
 * @property quantity     The quantity of the product added to the bag.
 */
data class ThumbnailProductDomain(
        val imageURL: String,
        val brandName: String?,
        val quantity: Int
)
