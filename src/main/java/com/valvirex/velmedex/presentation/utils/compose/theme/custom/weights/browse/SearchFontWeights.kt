/*
 * Selects the font weights for the suggested-products section of search, covering its title,
 * product names, prices and discount text, based on the brand current at construction. The init
 * block assigns every public weight from three private presets, so readers get fixed values.
 * Instances are reached through the CustomVelmedexTheme.searchFontWeights extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class SearchFontWeights {

    /**
     * Sampled only when the instance is built, so weights do not follow a later brand change.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * Custom weights between Light (300) and Normal (400), used only by Old Navy and Banana
     * Republic.
     */
    private val fontWeightW350 = FontWeight(350)
    private val fontWeightW325 = FontWeight(325)
    private val normalFontWeight = FontWeight.Normal

    /**
     * Unassigned at declaration, so each branch below must set all six or compilation fails.
     */
    val titleSectionSuggestedProducts: FontWeight
    val titleSuggestedProduct: FontWeight
    val priceSuggestedProduct: FontWeight
    val priceSuggestedProductBeforeDiscount: FontWeight
    val discountSuggestedProduct: FontWeight
    val priceSuggestedProductAfterDiscount: FontWeight

    init {
        // The when has to cover every Brand value for these vals to be definitely assigned.
        when (brand) {
            Brand.GAP -> {
                titleSectionSuggestedProducts = normalFontWeight
                titleSuggestedProduct = normalFontWeight
                priceSuggestedProduct = normalFontWeight
                priceSuggestedProductBeforeDiscount = normalFontWeight
                discountSuggestedProduct = normalFontWeight
                priceSuggestedProductAfterDiscount = normalFontWeight
            }

            Brand.OldNavy -> {
                // Old Navy mixes 350 for the section title and the regular and after-discount
                // prices with 325 for the rest, so prices read slightly heavier than names.
                titleSectionSuggestedProducts = fontWeightW350
                titleSuggestedProduct = fontWeightW325
                priceSuggestedProduct = fontWeightW350
                priceSuggestedProductBeforeDiscount = fontWeightW325
                discountSuggestedProduct = fontWeightW325
                priceSuggestedProductAfterDiscount = fontWeightW350
            }

            Brand.Athleta -> {
                titleSectionSuggestedProducts = normalFontWeight
                titleSuggestedProduct = normalFontWeight
                priceSuggestedProduct = normalFontWeight
                priceSuggestedProductBeforeDiscount = normalFontWeight
                discountSuggestedProduct = normalFontWeight
                priceSuggestedProductAfterDiscount = normalFontWeight
            }

            Brand.BananaRepublic -> {
                // Banana Republic keeps the section title at Normal (400) while everything else
                // drops to 350.
                titleSectionSuggestedProducts = normalFontWeight
                titleSuggestedProduct = fontWeightW350
                priceSuggestedProduct = fontWeightW350
                priceSuggestedProductBeforeDiscount = fontWeightW350
                discountSuggestedProduct = fontWeightW350
                priceSuggestedProductAfterDiscount = fontWeightW350
            }
        }
    }
}
