/*
 * Builds the UI lists for recommendation carousels from a list of Scheme sections. The public
 * mappers pick one or two schemes, matched by a brand-prefixed id on the favorites and empty-bag
 * screens and by position elsewhere. Each scheme's items become content models whose price, rating
 * and marketing-flag visibility depend on the screen, feature flags, an A/B variant string and the
 * current brand. Results are lists with one slot per container, holding null where a scheme is
 * missing or has no items, so slot positions stay fixed. No state is kept between calls; flags and
 * brand are read again for every item.
 */
package com.valvirex.velmedex.presentation.certona.mapper

import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.secondOrNull
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

private const val DEFAULT_PRODUCT_PRICE_VISIBILITY = true
private const val DISPLAY_RATING_PRICE = "display_rating_price"
private const val DISPLAY_RATING = "display_rating"
private const val VARIANT_NAME_PRICE_MARKETING_FLAG = "name_price_marketing_flag"
private const val VARIANT_NAME_AND_PRICE = "name_and_price"
private const val VARIANT_NAME = "name_only"
private const val VARIANT_NAME_MARKETING_FLAG = "name_and_marketing_flag"

class CertonaRecommendationsUIMapper(
    private val brandManager: BrandManager,
    private val featureFlagHelper: FeatureFlagHelper,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper
) {
    /**
     * Always returns a one-element list, [null] when no first scheme with items is found. Price
     * visibility is passed as true, though PRODUCT_DETAIL still decides it from the A/B variant
     * inside showProductPrice.
     */
    fun mapSchemesToBestSellersRecommendationsUiModel(
        sectionsList: List<Scheme>?,
        screen: CertonaScreen
    ): List<CertonaRecommendationInfo?> {
        val firstScheme = getProductsForFirstContainer(sectionsList, screen)

        val recommendations = if (firstScheme != null && !firstScheme.items.isNullOrEmpty()) {
            getBestSellersRecommendations(firstScheme, true, screen)
        } else {
            null
        }
        return listOf(recommendations)
    }

    /**
     * Same shape as the first-container mapper but for the second scheme; it is rendered as plain
     * content with no header and with the scheme's own title.
     */
    fun mapSchemesToSecondRecommendationsUiModel(
        sectionsList: List<Scheme>?,
        screen: CertonaScreen
    ): List<CertonaRecommendationInfo?> {
        val secondScheme = getProductsForSecondScheme(sectionsList, screen)

        val recommendations = if (secondScheme != null && !secondScheme.items.isNullOrEmpty()) {
            getBestSellersRecommendations(secondScheme, true, screen)
        } else {
            null
        }
        return listOf(recommendations)
    }

    /**
     * The early emptyList return only fires for a non-null empty list; a null list falls through
     * and yields [null, null]. Otherwise the result always has two slots, best sellers then
     * special products, so only a first scheme with items gives [info, null]. A null price flag
     * falls back to DEFAULT_PRODUCT_PRICE_VISIBILITY.
     */
    fun mapSchemesToBestSellersAndFavoritesRecommendationsUiModel(
        sectionsList: List<Scheme>?,
        isProductPriceVisible: Boolean?,
        specialProductsSubtitle: String,
        screen: CertonaScreen,
    ): List<CertonaRecommendationInfo?> {
        if (sectionsList?.isEmpty() == true) return emptyList()

        val firstScheme = getProductsForFirstContainer(sectionsList, screen)

        val bestSellersRecommendations = if (firstScheme != null && !firstScheme.items.isNullOrEmpty()) {
            getBestSellersRecommendations(firstScheme, isProductPriceVisible ?: DEFAULT_PRODUCT_PRICE_VISIBILITY, screen)
        } else {
            null
        }

        val secondScheme = getProductsForSecondScheme(sectionsList, screen)

        val specialProductsRecommendations = if (secondScheme != null && !secondScheme.items.isNullOrEmpty()) {
            getSpecialProductsRecommendations(
                secondScheme,
                specialProductsSubtitle,
                isProductPriceVisible ?: DEFAULT_PRODUCT_PRICE_VISIBILITY,
                screen
            )
        } else {
            null
        }

        return listOf(bestSellersRecommendations, specialProductsRecommendations)
    }

    private fun getProductsForFirstContainer(sectionsList: List<Scheme>?, screen: CertonaScreen): Scheme? {
        // The challenger flag changes the id suffix only for EMPTY_BAG; the FAVORITES id ignores
        // it.
        val certonaId: String = if (bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled)
            "emptycart1test1_rr" else "emptycart1_rr"
        // Ids are the current brand prefix plus a suffix, so a scheme carrying another brand's
        // prefix never matches and yields null. Other screens take the first section whatever its
        // id.
        return when (screen) {
            CertonaScreen.FAVORITES ->
                sectionsList?.find { it.id == "${brandManager.getCurrentBrandPrefix()}favorites1_rr" }

            CertonaScreen.EMPTY_BAG -> sectionsList?.find {
                it.id == "${brandManager.getCurrentBrandPrefix()}$certonaId"
            }

            else -> sectionsList?.firstOrNull()
        }
    }

    /**
     * Mirrors the first-container lookup with the second set of suffixes; screens other than
     * FAVORITES and EMPTY_BAG take the section after the first by position.
     */
    private fun getProductsForSecondScheme(sectionsList: List<Scheme>?, screen: CertonaScreen): Scheme? {
        val certonaId: String = if (bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled)
            "emptycart2test1_rr" else "emptycart2_rr"
        return when (screen) {
            CertonaScreen.FAVORITES ->
                sectionsList?.find { it.id == "${brandManager.getCurrentBrandPrefix()}favorites2_rr" }

            CertonaScreen.EMPTY_BAG -> sectionsList?.find {
                it.id == "${brandManager.getCurrentBrandPrefix()}$certonaId"
            }

            else -> sectionsList?.secondOrNull()
        }
    }

    private fun getBestSellersRecommendations(
        scheme: Scheme,
        isProductPriceVisible: Boolean,
        screen: CertonaScreen
    ): CertonaRecommendationInfo {
        // The non-null assertion relies on callers having already checked that items is non-empty;
        // a direct call with null items would throw.
        val newItems = scheme.items!!.map {
            val currentPrice = it.currentPrice.dollarFormat()
            // The original price is kept only when it is non-empty and differs from the current
            // price. The comparison is between the raw original and the already formatted current
            // value, and the original is formatted only after it passes.
            val originalPrice =
                it.originalPrice.takeIf { originalPrice ->
                    originalPrice.isNotEmpty()
                            && originalPrice != currentPrice
                }?.dollarFormat()

            CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel(
                productItem = it,
                isProductPriceVisible = showProductPrice(isProductPriceVisible, screen),
                isRatingStars = showRatingStars(screen),
                productSourceCarousel = scheme.boxTitle,
                isMarketingFlag = getMarketingFlag(screen),
                priceRange = getPriceRange(currentPrice, originalPrice),
                certonaScreen = screen,
                schemeId = scheme.id,
            )
        }
        return CertonaRecommendationInfo(scheme.id, scheme.boxTitle, newItems)
    }

    /**
     * Stars show only on PRODUCT_DETAIL, driven by a flag, and on HOME, driven by the rating-price
     * display setting; every other screen gets false.
     */
    fun showRatingStars(screen: CertonaScreen): Boolean {
        return when (screen) {
            CertonaScreen.PRODUCT_DETAIL -> featureFlagHelper.isShopRecommendationRatingEnabled()
            CertonaScreen.HOME -> getCertonaPriceRatingDisplay()
            else -> false
        }
    }

    private fun getCertonaPriceRatingDisplay(): Boolean {
        featureFlagHelper.getCertonaRatingPriceDisplay().run {
            // Only the first element of the returned pair is checked; either rating value turns
            // stars on, and any other value gives false.
            return first == DISPLAY_RATING_PRICE || first == DISPLAY_RATING
        }
    }

    /**
     * On PRODUCT_DETAIL the caller's visibility flag is ignored and the A/B variant alone decides.
     */
    private fun showProductPrice(isProductPriceVisible: Boolean, certonaScreen: CertonaScreen) =
        when (certonaScreen) {
            CertonaScreen.PRODUCT_DETAIL -> showPDPPrice()
            else -> isProductPriceVisible
        }

    private fun getPriceRange(currentPrice: String, originalPrice: String?): PriceRange {
        // With a null original price the result is a NORMAL regular price with no strikethrough
        // and no separator. With a non-null original that differs, the regular price is SALE, the
        // original becomes a STRIKE_THROUGH price and a SPACE separator is set, so strikethrough
        // and separator always appear together.
        val isSale = originalPrice != null && currentPrice != originalPrice
        return PriceRange(
            current = Price(
                value = currentPrice,
                style = if (isSale) PriceStyle.SALE else PriceStyle.NORMAL,
            ),
            regular = originalPrice.takeIf { isSale }?.let {
                Price(value = it, style = PriceStyle.STRIKE_THROUGH)
            },
            separator = if (isSale) PriceSeparator.SPACE else null,
        )
    }

    /**
     * Public, and reused by both item builders: PRODUCT_DETAIL follows the A/B variant, HOME shows
     * the flag for a single brand, the two bag screens for either of two brands, and all other
     * screens never.
     */
    fun getMarketingFlag(screen: CertonaScreen) = when (screen) {
        CertonaScreen.PRODUCT_DETAIL -> getPDPMarketingFlag()
        CertonaScreen.HOME -> isOldNavyBrand()
        CertonaScreen.EMPTY_BAG,
        CertonaScreen.MY_BAG -> isOldNavyOrGapBrand()

        else -> false
    }

    private fun getPDPMarketingFlag(): Boolean {
        // The flag shows only for the two variants that include the marketing flag.
        val abTestVariant = getVariantKey(featureFlagHelper.getABTestingPDPCertinaPriceMarketingFlagVariant())
        return abTestVariant == ProductRecommendationPDPABTest.PRODUCTNAME_MARKETINGFLAG ||
                abTestVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG
    }

    private fun showPDPPrice() =
        getVariantKey(featureFlagHelper.getABTestingPDPCertinaPriceMarketingFlagVariant()).let {
            // Price shows for NONE, which covers unknown or null variant strings, and for the two
            // variants that include price; the name-only and name-with-flag variants hide it.
            it == ProductRecommendationPDPABTest.NONE ||
                    it == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE ||
                    it == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG
        }

    /**
     * Any unrecognized or null remote value maps to NONE, so it behaves like no experiment: price
     * shown, marketing flag hidden.
     */
    private fun getVariantKey(activeVariant: String?): ProductRecommendationPDPABTest {
        return when (activeVariant) {
            VARIANT_NAME_PRICE_MARKETING_FLAG -> ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG
            VARIANT_NAME_AND_PRICE -> ProductRecommendationPDPABTest.PRODUCTNAME_PRICE
            VARIANT_NAME -> ProductRecommendationPDPABTest.PRODUCTNAME
            VARIANT_NAME_MARKETING_FLAG -> ProductRecommendationPDPABTest.PRODUCTNAME_MARKETINGFLAG
            else -> ProductRecommendationPDPABTest.NONE
        }
    }

    private fun isOldNavyOrGapBrand() =
        brandManager.getCurrentBrand() == Brand.OldNavy || brandManager.getCurrentBrand() == Brand.GAP

    private fun isOldNavyBrand() = brandManager.getCurrentBrand() == Brand.OldNavy

    private fun getSpecialProductsRecommendations(
        scheme: Scheme,
        specialProductsSubtitle: String,
        isProductPriceVisible: Boolean,
        screen: CertonaScreen
    ): CertonaRecommendationInfo {
        val listWithHeader = mutableListOf<CertonaRecommendationUIModel>()

        // Only EMPTY_BAG puts a header at index 0, using the box title and the caller's subtitle;
        // other screens get content items only.
        if (screen == CertonaScreen.EMPTY_BAG) {
            listWithHeader.add(
                CertonaRecommendationUIModel.HeaderCertonaRecommendationUIModel(
                    title = scheme.boxTitle,
                    subtitle = specialProductsSubtitle
                )
            )
        }
        // Items are built exactly as in getBestSellersRecommendations, with the same non-empty
        // precondition on items.
        val newItems = scheme.items!!.map {
            val currentPrice = it.currentPrice.dollarFormat()
            val originalPrice =
                it.originalPrice.takeIf { originalPrice ->
                    originalPrice.isNotEmpty()
                            && originalPrice != currentPrice
                }?.dollarFormat()

            CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel(
                productItem = it,
                isProductPriceVisible = showProductPrice(isProductPriceVisible, screen),
                isRatingStars = showRatingStars(screen),
                productSourceCarousel = scheme.boxTitle,
                isMarketingFlag = getMarketingFlag(screen),
                priceRange = getPriceRange(currentPrice, originalPrice),
                certonaScreen = screen,
                schemeId = scheme.id,
            )
        }
        // Content is appended after the optional header, keeping the scheme's item order.
        listWithHeader.addAll(newItems)
        // The info title depends on the screen; on EMPTY_BAG the box title already sits in the
        // header, and the info title is empty.
        return CertonaRecommendationInfo(
            scheme.id,
            getTitleSpecialProductsRecommendations(screen, scheme),
            listWithHeader
        )
    }

    private fun getTitleSpecialProductsRecommendations(
        screen: CertonaScreen,
        scheme: Scheme
    ) = when (screen) {
        // Every screen other than these two gets an empty title.
        CertonaScreen.PRODUCT_DETAIL, CertonaScreen.BUY_IT_AGAIN -> scheme.boxTitle
        else -> ""
    }
}
