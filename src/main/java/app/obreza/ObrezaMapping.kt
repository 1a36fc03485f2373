/*
 * Turns a product model's photo entries into cards with product hotspots. Image entries with a
 * width are kept, titled, and their bounding boxes matched to products by comparing ids as
 * strings, placed as fractions of the image size, and kept only away from the edges; cards left
 * with no hotspots are dropped.
 */
package app.obreza

import app.ext.orZeroFloat
import app.ext.orZeroInt
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import java.net.URLDecoder
import dortaren.ObrezaCardModel
import dortaren.ObrezaHotspot
import dortaren.ObrezaTooltipModel

/**
 * The title falls back from photoTitle to title when empty and is URL-decoded, keeping the raw
 * text if decoding throws IllegalArgumentException.
 */
fun ObrezaProductModel.toPhotoGroups(): List<ObrezaCardModel> =
    data.orEmpty().mapNotNull {
        it.takeIf { model -> model.contentType == "image" && model.viewport?.imgWidth != null }
    }.map { card ->
        ObrezaCardModel(
            cdnLink = card.obrezaCdnPhotos?.squareMediumUrl.orEmpty(),
            title = card.photoTitle.orEmpty().ifEmpty { card.title.orEmpty() }
                .let { try { URLDecoder.decode(it) } catch (e: IllegalArgumentException) { it } },
            hotspots =
                card.boundingBoxProducts
                    .orEmpty()
                    .mapNotNull { hotspot ->
                        hotspot.takeIf { it.x != 0 && it.y != 0 }
                    }.mapNotNull { hotspot ->
                        hotspot.takeIf { card.products.orEmpty().any { product -> "${product.id}" == "${hotspot.productId}" } }
                    }.map { boundingHotspot ->
                        boundingHotspot to card.products.orEmpty().firstOrNull { product -> "${product.id}" == "${boundingHotspot.productId}" }
                    }.map { (hotspot, product) ->
                        val xPosition =
                            card.viewport?.imgWidth?.toInt()?.let { width ->
                                hotspot.x?.toFloat()?.div(width).orZeroFloat()
                            }
                        // Example: x = 100 gives (100 / 4.76 + 60) / 315 ≈ 0.257.
                        val xFallbackPosition =
                            hotspot.x?.toFloat()?.let { (it / 4.76f + 60) / 315 }.orZeroFloat()
                        // With a height of 800, y = 200 becomes 0.25; a null imgHeight makes this
                        // null, so the fallback below is used.
                        val yPosition =
                            card.viewport?.imgHeight?.toInt()?.let { height ->
                                hotspot.y?.toFloat()?.div(height).orZeroFloat()
                            }
                        // Example: y = 100 gives (100 / 6.35 + 25) / 315 ≈ 0.129.
                        val yFallbackPosition =
                            hotspot.y?.toFloat()?.let { (it / 6.35f + 25) / 315 }.orZeroFloat()
                        // The tooltip reads the matched product, which the earlier any-filter
                        // ensures is found.
                        ObrezaHotspot(
                            x = xPosition ?: xFallbackPosition,
                            y = yPosition ?: yFallbackPosition,
                            productSku = "${hotspot.productId}",
                            tooltip =
                                ObrezaTooltipModel(
                                    productImageUrl = product?.imageThumb,
                                    productTitle = product?.title.orEmpty(),
                                    productPrice = product?.price.orZeroInt(),
                                    productPriceSale = product?.salesPrice,
                                    productId = product?.sku.orEmpty(),
                                    productLink = product?.link.orEmpty()
                                )
                        )
                    }.filter(ObrezaHotspot::isWithinImageBounds)
        )
    }.filter { card -> card.hotspots.isNotEmpty() }

// Keeps only hotspots that lie away from the image edges.
private fun ObrezaHotspot.isWithinImageBounds(): Boolean {
    // Comparisons are strict, so a hotspot exactly on a bound is dropped, and an infinite position
    // from a zero width or height fails too.
    return x < 0.9238095f &&
        x > 0.07619048f &&
        y < 0.9238095f &&
        y > 0.07619048f
}
