/*
 * Chooses the font weights for store-related text, such as store detail titles, labels and
 * buttons, the toolbar, zip code, stock labels and the apply button, from the brand current at
 * construction. The init block fills every public weight, mixing private presets with named
 * Compose weights inline. Instances are reached through the CustomVelmedexTheme.storeFontWeights
 * extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class StoreFontWeights {

    /**
     * Read once, so an existing instance keeps the weights of the brand it was built with.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * W400 is the same weight as FontWeight.Normal.
     */
    private val fontWeightW400 = FontWeight.W400
    private val fontWeightW350 = FontWeight(350)
    private val fontWeightW325 = FontWeight(325)

    /**
     * With no initializer, each val must be assigned once in every branch below for the class to
     * compile.
     */
    val titleDetailStore: FontWeight
    val subtitleDetailStore: FontWeight
    val labelDetailStore: FontWeight
    val toolbarLabelWeight: FontWeight
    val zipCodeFontWeight: FontWeight
    val inStockStoreFontWeight: FontWeight
    val buttonApplyFontWeight: FontWeight
    val labelLowStock: FontWeight
    val buttonDetailStore: FontWeight
    val subLabelDetailStore: FontWeight

    init {
        // The when must be exhaustive over Brand; the order of assignments inside a branch does
        // not matter, since each val gets a single value.
        when (brand) {
            Brand.GAP -> {
                titleDetailStore = fontWeightW400
                subtitleDetailStore = fontWeightW400
                labelDetailStore = fontWeightW400
                // GAP and Athleta give the toolbar W500, a step above their W400 text.
                toolbarLabelWeight = FontWeight.W500
                labelLowStock = fontWeightW400
                zipCodeFontWeight = fontWeightW400
                inStockStoreFontWeight = fontWeightW400
                buttonApplyFontWeight = fontWeightW400
                buttonDetailStore = fontWeightW400
                subLabelDetailStore = fontWeightW400
            }

            Brand.OldNavy -> {
                titleDetailStore = fontWeightW325
                subtitleDetailStore = fontWeightW325
                labelDetailStore = fontWeightW350
                toolbarLabelWeight = fontWeightW350
                labelLowStock = fontWeightW325
                zipCodeFontWeight = fontWeightW325
                inStockStoreFontWeight = fontWeightW325
                buttonApplyFontWeight = fontWeightW350
                buttonDetailStore = fontWeightW350
                subLabelDetailStore = fontWeightW325
            }

            Brand.Athleta -> {
                titleDetailStore = fontWeightW400
                subtitleDetailStore = fontWeightW400
                labelDetailStore = fontWeightW400
                toolbarLabelWeight = FontWeight.W500
                zipCodeFontWeight = fontWeightW400
                inStockStoreFontWeight = fontWeightW400
                buttonApplyFontWeight = fontWeightW400
                // Athleta's low-stock label at W300 is lighter than all of its other store text.
                labelLowStock = FontWeight.W300
                buttonDetailStore = fontWeightW400
                subLabelDetailStore = fontWeightW350
            }

            Brand.BananaRepublic -> {
                titleDetailStore = fontWeightW400
                subtitleDetailStore = fontWeightW350
                labelDetailStore = fontWeightW350
                // Banana Republic's toolbar at W600 is the heaviest weight assigned in this class.
                toolbarLabelWeight = FontWeight.W600
                zipCodeFontWeight = fontWeightW325
                inStockStoreFontWeight = fontWeightW350
                buttonApplyFontWeight = fontWeightW350
                labelLowStock = fontWeightW325
                buttonDetailStore = fontWeightW350
                subLabelDetailStore = fontWeightW400
            }
        }
    }
}
