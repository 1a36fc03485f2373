/*
 * Picks the font weights for plp filter, category header and total-results text from the brand in
 * effect when an instance is built. The constructor reads the brand, and the init block assigns
 * every public weight from a few private presets, so callers only read properties. Instances are
 * reached through the CustomVelmedexTheme.plpFontWeights extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class PlpFontWeights {

    /**
     * Read once at construction, so a later change of the current brand leaves this instance's
     * weights as they were.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * Compose accepts weights from 1 to 1000, so 350 and 325 fall between Light (300) and Normal
     * (400).
     */
    private val fontWeightW350 = FontWeight(350)
    /**
     * Normal, Medium, SemiBold and Bold are Compose's W400, W500, W600 and W700.
     */
    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium
    private val fontWeightW325 = FontWeight(325)
    private val semiBoldFontWeight = FontWeight.SemiBold
    private val boldFontWeight = FontWeight.Bold

    /**
     * These vals have no initializer, so every branch of the when below must assign each one
     * exactly once or the class will not compile.
     */
    val plpFilterPriceTitleFontWeight: FontWeight
    val plpFilterPriceMinMaxFontWeight: FontWeight
    val plpFilterPriceCancelOkFontWeight: FontWeight
    val plpFilterChipTextFontWeight: FontWeight
    val plpFilterClearAllTextFontWeight: FontWeight
    val plpCategoryHeaderFontWeight: FontWeight
    val plpTotalResultsFontWeight: FontWeight


    init {
        // Used as a statement, this when must cover every Brand value for the vals to be
        // definitely assigned, so a new brand needs a branch here and in the other weight classes.
        when (brand) {
            Brand.GAP -> {
                plpFilterPriceTitleFontWeight = normalFontWeight
                plpFilterPriceMinMaxFontWeight = normalFontWeight
                plpFilterPriceCancelOkFontWeight = normalFontWeight
                plpFilterChipTextFontWeight = normalFontWeight
                plpFilterClearAllTextFontWeight = normalFontWeight
                plpCategoryHeaderFontWeight = normalFontWeight
                plpTotalResultsFontWeight = normalFontWeight
            }

            Brand.OldNavy -> {
                plpFilterPriceTitleFontWeight = fontWeightW325
                plpFilterPriceMinMaxFontWeight = fontWeightW350
                plpFilterPriceCancelOkFontWeight = fontWeightW350
                plpFilterChipTextFontWeight = normalFontWeight
                plpFilterClearAllTextFontWeight = normalFontWeight
                plpCategoryHeaderFontWeight = fontWeightW350
                // Only Old Navy and Banana Republic make the result count heavier than Normal:
                // Bold (700) here and SemiBold (600) below.
                plpTotalResultsFontWeight = boldFontWeight
            }

            Brand.Athleta -> {
                plpFilterPriceTitleFontWeight = normalFontWeight
                plpFilterPriceMinMaxFontWeight = mediumFontWeight
                plpFilterPriceCancelOkFontWeight = mediumFontWeight
                plpFilterChipTextFontWeight = normalFontWeight
                plpFilterClearAllTextFontWeight = normalFontWeight
                plpCategoryHeaderFontWeight = normalFontWeight
                plpTotalResultsFontWeight = normalFontWeight
            }

            Brand.BananaRepublic -> {
                plpFilterPriceTitleFontWeight = fontWeightW350
                plpFilterPriceMinMaxFontWeight = semiBoldFontWeight
                plpFilterPriceCancelOkFontWeight = semiBoldFontWeight
                plpFilterChipTextFontWeight = fontWeightW350
                plpFilterClearAllTextFontWeight = fontWeightW350
                plpCategoryHeaderFontWeight = normalFontWeight
                plpTotalResultsFontWeight = semiBoldFontWeight
            }
        }
    }
}
