/*
 * Converts recommendation data into the domain RenneMex, Resonance, Scheme and Item tree from one
 * of two sources. The first is a service RecommendationsResponse, whose missing values are filled
 * with empty strings, zeros or false. The second is a framework-layer RenneMex, which is copied
 * field by field. For the service response, each container becomes one Scheme, and
 * selectPrimaryImage and isAvailableStatus supply each item's image paths and stock flag.
 */
package app.evralix

import app.experiment.ExperimentService
import app.ext.orZeroDouble
import app.ext.orZeroInt
import app.recommendation.model.RecommendationsResponse
import app.recommendation.model.RecommendedProductImage
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Resonance
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme

class ProductRecommendationMapper(private val featureFlagHelper: ExperimentService?) {
    /**
     * Maps the containers in order, so an empty container list yields a Resonance with no schemes.
     * The page id is always set to an empty string here.
     */
    fun fromInternalRecommendations(internalRecommendations: RecommendationsResponse): RenneMex {
        val schemes = internalRecommendations.recommendationContainers.map { container ->
            val scheme = container.recommendedProducts.firstOrNull()?.itemId ?: ""
            val boxTitle = container.modelCopy ?: ""
            val items = container.recommendedProducts.map { itemRecommendation ->
                val imagePaths = selectPrimaryImage(itemRecommendation.productDetails?.images)
                Item(
                    id = itemRecommendation.itemId ?: "",
                    productName = itemRecommendation.productDetails?.description ?: "",
                    imageURL = "/${imagePaths.first}",
                    lightweightimageURL = "/${imagePaths.second}",
                    detailURL = "",
                    detailStyleColorID = (itemRecommendation.itemId ?: "").toIntOrNull() ?: 0,
                    instock = itemRecommendation.inventoryStatus?.isAvailableStatus() ?: false,
                    originalPrice = itemRecommendation.productDetails?.price?.maxRegularPrice.orZeroDouble().toString(),
                    currentPrice = itemRecommendation.productDetails?.price?.maxEffectivePrice.orZeroDouble().toString(),
                    marketingFlag = itemRecommendation.marketingFlags?.firstOrNull() ?: "",
                    promotionDisplay = "",
                    rating = itemRecommendation.productDetails?.rating?.averageRating.orZeroDouble().toString(),
                    reviewCount = itemRecommendation.productDetails?.rating?.reviewCount.orZeroInt().toString()
                )
            }
            Scheme(scheme, boxTitle, items)
        }
        val resonance = Resonance(schemes, "")
        return RenneMex(resonance)
    }

    /**
     * Copies a framework-layer model one to one into the domain types and keeps its page id. The
     * only renamed field is lightWeightImageURL, which becomes lightweightimageURL.
     */
    fun fromFrameworkModel(model: com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex): RenneMex =
        RenneMex(
            resonance = Resonance(
                schemes = model.resonance.schemes.map {
                    Scheme(
                        scheme = it.scheme,
                        boxtitle = it.boxtitle,
                        items = it.items.map { item ->
                            Item(
                                id = item.id,
                                productName = item.productName,
                                imageURL = item.imageURL,
                                lightweightimageURL = item.lightWeightImageURL,
                                detailURL = item.detailURL,
                                detailStyleColorID = item.detailStyleColorID,
                                instock = item.instock,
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
                pageid = model.resonance.pageid
            )
        )

    /**
     * Prefers the first image whose contentType is "P1" or "P01", otherwise uses the first image
     * in the list. A null or empty list yields ("", ""). For example, images typed [P3, P01]
     * resolve to the P01 image's paths.
     */
    private fun selectPrimaryImage(images: List<RecommendedProductImage>?): Pair<String, String> {
        val primaryImage = images?.filter { it.contentType == "P1" || it.contentType == "P01" }?.firstOrNull()
        return primaryImage?.let {
            (it.imageUrl ?: "") to (it.fullContentPath ?: "")
        } ?: ((images?.firstOrNull()?.imageUrl ?: "") to images?.firstOrNull()?.fullContentPath.orEmpty())
    }

    /**
     * Only "LOW_STOCK" and "IN_STOCK" map to true. Every other value, recognised or not, maps to
     * false.
     */
    private fun String.isAvailableStatus(): Boolean =
        when (this) {
            "LOW_STOCK", "IN_STOCK" -> true
            "ON_ORDER", "OUT_OF_STOCK" -> false
            else -> false
        }
}
