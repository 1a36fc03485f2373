/*
 * Maps recommendation schemes into the two sections of the favorites screen: a best-seller box,
 * and a special-products box that begins with a header row.
 * mapSchemesToFavoritesRecommendationsUiModel fixes the favorite icon as visible and delegates to
 * buildRecommendations. That method finds each scheme by brandPrefix plus a favorites-specific
 * suffix and builds one contents row per item. Unlike the empty-cart mapper, it takes no Brand and
 * passes no marketing flag to the rows. A missing scheme, or one with no items, gives a null
 * section.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagCertonaRecommendationsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel

/**
 * The favorites schemes use their own suffixes. Those are appended to brandPrefix, so the ids
 * never match the empty-cart ones for the same prefix.
 */
const val FAVORITES_BEST_SELLER_SCHEME_ID_SUFFIX = "favorites1_rr"
const val FAVORITES_SPECIAL_PRODUCTS_SCHEME_ID_SUFFIX = "favorites2_rr"

class FavoritesRecommendationsUIMapper(private val brandPrefix: String) {

    /**
     * The favorites screen's recommendations: their favorite icons stay visible, as that screen
     * handles taps on them (FavoritesViewModel.handleCertonaFavoriteClick).
     */
    fun mapSchemesToFavoritesRecommendationsUiModel(
        sectionsList: List<Scheme>?,
        isProductPriceVisible: Boolean?,
        specialProductsSubtitle: String
    ): FavoritesCertonaRecommendationsUIModel =
        buildRecommendations(sectionsList, isProductPriceVisible, specialProductsSubtitle, isFavoritesIconVisible = true)

    /**
     * Public so callers can choose icon visibility. The favorites entry point always passes true.
     */
    fun buildRecommendations(
        sectionsList: List<Scheme>?,
        isProductPriceVisible: Boolean?,
        specialProductsSubtitle: String,
        isFavoritesIconVisible: Boolean
    ): FavoritesCertonaRecommendationsUIModel {

        // A non-null empty list returns at once. A null list reaches the finders, which return
        // null, so it also gives two null sections.
        if (sectionsList != null && sectionsList.isEmpty()) {
            return FavoritesCertonaRecommendationsUIModel(
                bestSellerRecommendationsUIModel = null,
                specialProductsRecommendationsUIModel = null,
            )
        }
        val bestSellerScheme = findBestSellerScheme(sectionsList)
        // A null visibility flag means prices are shown, and that one value is used for both
        // sections.
        val priceVisible = isProductPriceVisible ?: true

        val bestSellerRecommendationsUIModel =
            if (bestSellerScheme != null && !bestSellerScheme.items.isNullOrEmpty()) {
                buildSchemeRecommendations(bestSellerScheme, priceVisible, isFavoritesIconVisible)
            } else {
                null
            }

        val specialProductsScheme = findSpecialProductsScheme(sectionsList)

        // The same items check keeps a special-products section from holding only its header.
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

        return FavoritesCertonaRecommendationsUIModel(
            bestSellerRecommendationsUIModel = bestSellerRecommendationsUIModel,
            specialProductsRecommendationsUIModel = specialProductsRecommendationsUIModel
        )
    }

    private fun buildSchemeRecommendations(
        scheme: Scheme,
        isProductPriceVisible: Boolean,
        isFavoritesIconVisible: Boolean
    ): BagCertonaRecommendationsUIModel {
        // Uses the four-argument row constructor, which leaves the marketing flag to that class's
        // own handling. Item order is preserved.
        val recommendationContents = scheme.items.orEmpty().map { item ->
            BagRecommendationUIModel.BagRecommendationContentsUIModel(
                item,
                isFavoritesIconVisible,
                isProductPriceVisible,
                scheme.boxTitle
            )
        }
        return BagCertonaRecommendationsUIModel(
            scheme.boxTitle,
            recommendationContents
        )
    }

    private fun findBestSellerScheme(sectionsList: List<Scheme>?): Scheme? {
        // The match is exact. When ids repeat, firstOrNull returns the earliest scheme in the
        // list.
        return sectionsList?.firstOrNull { scheme ->
            scheme.id == "$brandPrefix$FAVORITES_BEST_SELLER_SCHEME_ID_SUFFIX"
        }
    }

    private fun findSpecialProductsScheme(sectionsList: List<Scheme>?): Scheme? {
        return sectionsList?.firstOrNull { scheme ->
            scheme.id == "$brandPrefix$FAVORITES_SPECIAL_PRODUCTS_SCHEME_ID_SUFFIX"
        }
    }

    private fun buildSpecialProductsRecommendations(
        scheme: Scheme,
        specialProductsSubtitle: String,
        isProductPriceVisible: Boolean,
        isFavoritesIconVisible: Boolean
    ) : BagCertonaRecommendationsUIModel {

        // The header built from the box title and the caller's subtitle comes first, then one row
        // per item, so 2 items give 3 entries.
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
                scheme.boxTitle
            )
        }
        recommendationList.addAll(items)

        return BagCertonaRecommendationsUIModel(
            scheme.boxTitle,
            recommendationList
        )
    }

    /**
     * Kept from code shrinking like the empty-cart model. Each section is null on its own when its
     * scheme is missing or has no items.
     */
    @Keep
    data class FavoritesCertonaRecommendationsUIModel(
        val bestSellerRecommendationsUIModel: BagCertonaRecommendationsUIModel?,
        val specialProductsRecommendationsUIModel: BagCertonaRecommendationsUIModel?
    )
}
