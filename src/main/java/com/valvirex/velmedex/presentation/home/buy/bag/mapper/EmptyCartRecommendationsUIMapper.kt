/*
 * Turns a list of recommendation schemes into the two sections shown for an empty bag: a
 * best-seller box, and a special-products box that starts with a header row. buildRecommendations
 * finds each scheme by an exact id match on brandPrefix plus a fixed suffix. It then passes the
 * scheme to a builder that maps every item to a contents row. All rows share the caller's price
 * and favorite-icon flags and the scheme's box title. A marketing flag is kept only when the brand
 * is one of two Brand values and is blank otherwise, and a scheme that is missing or has no items
 * yields a null section.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagCertonaRecommendationsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel
import com.valvirex.velmedex.framework.utils.Brand

/**
 * A scheme id is brandPrefix followed by this suffix, so with a prefix of "ab" the best-seller
 * scheme must have id "ab" + "emptycart1_rr" exactly.
 */
const val BEST_SELLER_SCHEME_ID_SUFFIX = "emptycart1_rr"
const val SPECIAL_PRODUCTS_SCHEME_ID_SUFFIX = "emptycart2_rr"

/**
 * Apart from brandPrefix and brand, both fixed at construction, the mapper holds no state, so one
 * instance can serve repeated calls.
 */
class EmptyCartRecommendationsUIMapper(private val brandPrefix: String, private val brand: Brand) {

    fun buildRecommendations(
        sectionsList: List<Scheme>?,
        isProductPriceVisible: Boolean?,
        specialProductsSubtitle: String,
        isFavoritesIconVisible: Boolean
    ): EmptyBagCertonaRecommendationsUIModel {

        // Only a non-null empty list returns here. A null list goes on, but both finders return
        // null for it, so it also ends with both sections null.
        if (sectionsList != null && sectionsList.isEmpty()) {
            return EmptyBagCertonaRecommendationsUIModel(
                bestSellerRecommendationsUIModel = null,
                specialProductsRecommendationsUIModel = null,
            )
        }
        val bestSellerScheme = findBestSellerScheme(sectionsList)
        // A null visibility flag means prices are shown.
        val priceVisible = isProductPriceVisible ?: true

        val bestSellerRecommendationsUIModel =
            if (bestSellerScheme != null && !bestSellerScheme.items.isNullOrEmpty()) {
                buildSchemeRecommendations(bestSellerScheme, priceVisible, isFavoritesIconVisible)
            } else {
                null
            }

        val specialProductsScheme = findSpecialProductsScheme(sectionsList)

        // Same rule as for best sellers, which keeps a special-products section from holding only
        // its header.
        val specialProductsRecommendationsUIModel = if (specialProductsScheme != null && !specialProductsScheme.items.isNullOrEmpty()) {
            buildSpecialProductsRecommendations(
                scheme = specialProductsScheme,
                specialProductsSubtitle = specialProductsSubtitle,
                isProductPriceVisible = priceVisible,
                isFavoritesIconVisible = isFavoritesIconVisible
            )
        } else {
            null
        }

        return EmptyBagCertonaRecommendationsUIModel(
            bestSellerRecommendationsUIModel = bestSellerRecommendationsUIModel,
            specialProductsRecommendationsUIModel = specialProductsRecommendationsUIModel
        )
    }

    private fun buildSchemeRecommendations(
        scheme: Scheme,
        isProductPriceVisible: Boolean,
        isFavoritesIconVisible: Boolean
    ): BagCertonaRecommendationsUIModel {
        // Item order is kept, and every row carries the scheme's box title as well as the section
        // model.
        val recommendationContents = scheme.items.orEmpty().map { item ->
            BagRecommendationUIModel.BagRecommendationContentsUIModel(
                item,
                isFavoritesIconVisible,
                isProductPriceVisible,
                scheme.boxTitle,
                resolveMarketingFlag(item)
            )
        }
        return BagCertonaRecommendationsUIModel(
            scheme.boxTitle,
            recommendationContents
        )
    }

    /**
     * Returns an empty string rather than null for any other brand, so rows always get a non-null
     * flag.
     */
    private fun resolveMarketingFlag(item: Item): String {
        return if (isOldNavyOrGapBrand()) {
            item.marketingFlag
        } else {
            ""
        }
    }

    private fun findBestSellerScheme(sectionsList: List<Scheme>?): Scheme? {
        // The id match is exact and case-sensitive. If several schemes share the id, the first one
        // in list order wins.
        return sectionsList?.firstOrNull { scheme ->
            scheme.id == "$brandPrefix$BEST_SELLER_SCHEME_ID_SUFFIX"
        }
    }

    private fun findSpecialProductsScheme(sectionsList: List<Scheme>?): Scheme? {
        return sectionsList?.firstOrNull { scheme ->
            scheme.id == "$brandPrefix$SPECIAL_PRODUCTS_SCHEME_ID_SUFFIX"
        }
    }

    private fun buildSpecialProductsRecommendations(
        scheme: Scheme,
        specialProductsSubtitle: String,
        isProductPriceVisible: Boolean,
        isFavoritesIconVisible: Boolean
    ) : BagCertonaRecommendationsUIModel {

        // The header goes in first and the items follow, so a scheme with 3 items gives a list of
        // 4 entries with the header at index 0.
        val recommendationList = mutableListOf<BagRecommendationUIModel>()

        val recommendationHeader = BagRecommendationUIModel.BagRecommendationHeaderUIModel(
            scheme.boxTitle,
            specialProductsSubtitle
        )
        recommendationList.add(recommendationHeader)

        val items = scheme.items.orEmpty().map { item ->
            BagRecommendationUIModel.BagRecommendationContentsUIModel(
                item,
                isFavoritesIconVisible,
                isProductPriceVisible,
                scheme.boxTitle,
                resolveMarketingFlag(item)
            )
        }
        recommendationList.addAll(items)

        return BagCertonaRecommendationsUIModel(
            scheme.boxTitle,
            recommendationList
        )
    }

    /**
     * Brand is compared by equality against exactly two values, and every other brand drops the
     * marketing flag.
     */
    private fun isOldNavyOrGapBrand(): Boolean {
        return brand == Brand.OldNavy || brand == Brand.GAP
    }

    @Keep
    data class EmptyBagCertonaRecommendationsUIModel(
        val bestSellerRecommendationsUIModel: BagCertonaRecommendationsUIModel?,
        val specialProductsRecommendationsUIModel: BagCertonaRecommendationsUIModel?
    )
}
