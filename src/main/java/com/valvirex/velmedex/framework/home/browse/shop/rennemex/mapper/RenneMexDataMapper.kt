package com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Resonance
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex as RenneMexModel
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.InternalRecommendations
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.InternalRecommendedProductImage
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

/**
 * Content types that mark an image as the primary one in getProductImages.
 */
private const val P1 = "P1"
private const val P01 = "P01"
/**
 * Prefixed to both image paths, so a product with no image still gets "/" as its URL.
 */
private const val FORWARD_SLASH = "/"

class RenneMexDataMapper {

    /**
     * Each source scheme becomes one Scheme and each of its items one Item, keeping list order,
     * and the page id is carried over unchanged.
     */
    fun toDomain(model: RenneMexModel): RenneMex {
        return RenneMex(
            resonance = Resonance(
                schemes = model.resonance.schemes.map { schema ->
                    Scheme(
                        id = schema.scheme,
                        boxTitle = schema.boxtitle,
                        items = schema.items.map { item ->
                            Item(
                                id = item.id,
                                productName = item.productName,
                                imageURL = item.imageURL,
                                lightWeightImageURL = item.lightWeightImageURL,
                                detailURL = item.detailURL,
                                detailStyleColorID = item.detailStyleColorID,
                                isInStock = item.instock,
                                originalPrice = item.originalPrice,
                                currentPrice = item.currentPrice,
                                marketingFlag = item.marketingFlag,
                                promotionDisplay = item.promotionDisplay,
                                rating = item.rating,
                                reviewCount = item.reviewCount
                            )
                        }
                    )
                },
                pageId = model.resonance.pageid
            )
        )
    }

    /**
     * Containers become schemes and recommended products become items, in their original order;
     * pageid, fullStyleProductUrl and discountBadge have no source here and are always empty.
     */
    fun internalRecommendationToDomain(
        internalRecommendations: InternalRecommendations
    ): RenneMex {
        return RenneMex(
            resonance = Resonance(
                schemes = internalRecommendations.recommendationContainers.map { container ->
                    Scheme(
                        id = container.schemaName.orEmpty(),
                        boxTitle = container.modelCopy.orEmpty(),
                        items = container.recommendedProducts.map { product ->
                            val images = product.productDetails?.images.getProductImages()
                            // bvRollUpForPDP parses itemId as an Int, and a missing or non-numeric
                            // id gives 0; only the first marketing
                            // flag becomes the badge, and the numeric price and rating values are
                            // turned into strings.
                            Item(
                                id = product.itemId.orEmpty(),
                                productName = product.productDetails?.description.orEmpty(),
                                imageURL = FORWARD_SLASH + images.first,
                                lightWeightImageURL = FORWARD_SLASH + images.second,
                                detailURL = "",
                                detailStyleColorID = product.itemId.orEmpty().toIntOrNull() ?: 0,
                                isInStock = product.inventoryStatus?.isProductInStock() ?: false, // "IN_STOCK", "LOW_STOCK"
                                originalPrice = product.productDetails?.price?.maxRegularPrice.orZero().toString(),
                                currentPrice = product.productDetails?.price?.maxEffectivePrice.orZero().toString(),
                                marketingFlag = product.marketingFlags?.firstOrNull().orEmpty(),
                                promotionDisplay = "",
                                rating = product.productDetails?.rating?.averageRating.orZero().toString(),
                                reviewCount = product.productDetails?.rating?.reviewCount.orZero().toString(),
                                discountPercentage = product.productDetails?.price?.minDiscountPercentage.orZero()
                            )
                        }
                    )
                },
                pageId = ""
            )
        )
    }

    // Prefers the primary (P1/P01) image and falls back to the first image.
    private fun List<InternalRecommendedProductImage>?.getProductImages(): Pair<String, String> {
        // A null list gives no primary image, and the fallback then yields two empty strings.
        val primaryImage = this?.find {
            it.contentType == P1 || it.contentType == P01
        }
        // The first element is the imageUrl used for imgSmUrl, and the second is the
        // fullContentPath used for imgSmV1Url.
        return if (primaryImage != null) {
            Pair(
                primaryImage.imageUrl.orEmpty(),
                primaryImage.fullContentPath.orEmpty()
            )
        } else {
            Pair(
                this?.firstOrNull()?.imageUrl.orEmpty(),
                this?.firstOrNull()?.fullContentPath.orEmpty()
            )
        }
    }

    private fun String.isProductInStock(): Boolean {
        // Matching is exact and case-sensitive, so a status such as "in_stock" or "OUT_OF_STOCK"
        // counts as not available.
        return when (this) {
            "LOW_STOCK", "IN_STOCK" -> true
            else -> false
        }
    }
}
