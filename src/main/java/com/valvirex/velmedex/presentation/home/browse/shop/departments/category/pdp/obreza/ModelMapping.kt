/*
 * Converts a Obreza product response into gallery cards. Only image items with a known image width
 * are used. Each card holds a CDN image URL, a URL-decoded title and hotspots for the tagged
 * products. A hotspot is kept only if it matches one of the card's products by ID. Its pixel
 * position is then scaled to a 0–1 fraction of the image and checked against an edge margin. Cards
 * left with no hotspots are dropped, so every returned card has at least one tappable product.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaCardModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaHotspot
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaTooltipModel
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.net.URLDecoder

/**
 * Only items whose content type equals this value become cards.
 */
private const val OBREZA_CONTENT_TYPE: String = "image"
fun ObrezaProductModel.toObrezaSection(): List<ObrezaCardModel> {
    // A null data list gives an empty result.
    val data = this.data ?: emptyList()
    return data
        .filter { it.contentType == OBREZA_CONTENT_TYPE && it.viewport?.imgWidth != null }
        .map { cardModel ->
            val imageCDN = cardModel.obrezaCdnPhotos?.squareMediumUrl.orEmpty()
            // A non-empty photo title takes precedence over the generic title. If both are absent,
            // the result is an empty string.
            val personalizedTitle = cardModel.photoTitle.takeIf { !it.isNullOrEmpty() }
                ?: cardModel.title.orEmpty()
            // The one-argument decode uses the platform default charset. It turns '+' into spaces
            // and %XX escapes into characters.
            val decodedTitle = try { URLDecoder.decode(personalizedTitle) } catch (e: IllegalArgumentException) { personalizedTitle }
            // A hotspot with an x or y of exactly zero is skipped. IDs are compared by their
            // string form, so numeric and text IDs can match. For example, x=315 on an image 630
            // wide becomes 0.5.
            val hotspots = (cardModel.boundingBoxProducts ?: emptyList())
                .filter { it.x != 0 && it.y != 0 }
                .filter { hotspot ->
                    (cardModel.products ?: emptyList()).any { product ->
                        product.id.toString() == hotspot.productId.toString()
                    }
                }
                .map { hotspot ->
                    val productDetails =
                        (cardModel.products ?: emptyList()).find { it.id.toString() == hotspot.productId.toString() }
                    // Positions are relative to the image size; without a known size they are estimated
                    ObrezaHotspot(
                        x = cardModel.viewport?.imgWidth?.let { imgWidth -> (hotspot.x?.let { it.toFloat() / imgWidth }).orZero() }
                            ?: (hotspot.x?.let { (it / 4.76f + 60.0f) / 315.0f }).orZero(),
                        y = cardModel.viewport?.imgHeight?.let { imgHeight -> (hotspot.y?.let { it.toFloat() / imgHeight }).orZero() }
                            ?: (hotspot.y?.let { (it / 6.35f + 25.0f) / 315.0f }).orZero(),
                        productId = hotspot.productId.toString(),
                        tooltip = ObrezaTooltipModel(
                            imageUrl = productDetails?.imageThumb,
                            title = productDetails?.title ?: "",
                            regularPrice = productDetails?.price ?: 0,
                            discountPrice = productDetails?.salesPrice,
                            productId = productDetails?.sku ?: "",
                            link = productDetails?.link ?: ""
                        )
                    )
                }.filter { it.isInsideImage() }

            // The CDN URL may be an empty string when the item has no square medium photo.
            ObrezaCardModel(imageCDN, decodedTitle, hotspots)
        }.filter { it.hotspots.isNotEmpty() }
}

// Keeps only hotspots that lie away from the image edges
private fun ObrezaHotspot.isInsideImage(): Boolean {
    // The bounds are strict. A hotspot at (0.5, 0.5) is kept, while one at x=0.05 or y=0.95 is
    // dropped.
    return this.x < 0.9238095f && this.x > 0.07619048f && this.y < 0.9238095f && this.y > 0.07619048f
}
