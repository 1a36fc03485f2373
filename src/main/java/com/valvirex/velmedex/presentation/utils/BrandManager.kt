/*
 * Holds the brand the app currently shows, as one process-wide instance, and derives the per-brand
 * values that screens, analytics and vendor set-up read from it. Theme objects read the brand when
 * they are built, so a brand switch takes effect for whatever is created after it.
 */
package com.valvirex.velmedex.presentation.utils

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.data.utils.BrandMarketProvider
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.BuyCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import java.util.Locale

enum class BrandManager : BrandMarketProvider {
    INSTANCE;

    /**
     * Starts on GAP, the same fallback getBrandNameFromCode and getBrandFromId use, until the app
     * sets the brand it runs as.
     */
    @get:JvmName("currentBrandValue")
    @set:JvmName("currentBrandValue")
    var currentBrand: Brand = Brand.GAP

    fun getCurrentBrand(): Brand = currentBrand

    fun setCurrentBrand(brand: Brand) {
        currentBrand = brand
    }

    /**
     * Lower-case short name ("br", "gap", "on", "at"): the prefix of the brand's feature flag keys
     * and recommendation schemes.
     */
    @get:JvmName("currentBrandPrefixValue")
    val currentBrandPrefix: String
        get() = brandPrefix(currentBrand)

    fun getCurrentBrandPrefix(): String = currentBrandPrefix

    val allBrandPrefixes: List<String>
        get() = Brand.values().map { brandPrefix(it) }

    /**
     * The brand's own domain for Attentive; FavoritesViewModel also builds product links on it.
     */
    @get:JvmName("attentiveDomainByBrandValue")
    val attentiveDomainByBrand: String
        get() = currentBrand.deepLinkScheme

    fun getAttentiveDomainByBrand(): String = attentiveDomainByBrand

    val constructorIoKeyCurrentBrand: String
        get() = getConstructorIoBKeyByBrand(currentBrand)

    fun getConstructorIoBKeyByBrand(brand: Brand): String = "${brandPrefix(brand)}_$CONSTRUCTOR_IO_KEY_SUFFIX"

    fun getRoktTagId(): String = "${brandPrefix(currentBrand)}_$ROKT_TAG_SUFFIX"

    fun getMedalliaBrandLoveDialogId(): String = "${brandPrefix(currentBrand)}_$MEDALLIA_LOVE_SUFFIX"

    fun getMedalliaBrandSurveyDialogId(): String = "${brandPrefix(currentBrand)}_$MEDALLIA_SURVEY_SUFFIX"

    /**
     * The brand sells its own products, so an item without a vendor is reported under the brand's
     * store id.
     */
    /**
     * The X-BrandMarket header value: the current brand's code with the fixed US market, e.g. "AB-US".
     */
    override fun getBrandMarket(): String = "${currentBrand.brandCode}-US"

    fun getSellerIdForDropship(): String = currentBrand.getBrandStoreID()

    /**
     * Banana Republic carousels use the large vertical image, the other brands the one-site image.
     */
    fun getImageResourceTypeForHomeProductCarousel(): String =
        when (currentBrand) {
            Brand.BananaRepublic -> IMAGE_TYPE_VLI
            Brand.GAP, Brand.OldNavy, Brand.Athleta -> IMAGE_TYPE_VI_ONESITE
        }

    private fun brandPrefix(brand: Brand): String = brand.getBrandShortName().lowercase(Locale.ROOT)

    companion object {
        private const val CONSTRUCTOR_IO_KEY_SUFFIX = "soldelio"
        private const val ROKT_TAG_SUFFIX = "rokt"
        private const val MEDALLIA_LOVE_SUFFIX = "brand_love"
        private const val MEDALLIA_SURVEY_SUFFIX = "brand_survey"
        private const val IMAGE_TYPE_VLI = "VLI"
        private const val IMAGE_TYPE_VI_ONESITE = "VI_ONESITE"

        @Composable
        fun getLocalBuyColors(): BuyCustomColors = LocalCustomTheme.current.customVelmedexColors.buyCustomColors

        fun getLocalCheckoutPreviewColors(buyColors: BuyCustomColors): CheckoutColors = buyColors.checkoutColors
    }
}
