/*
 * Picks the checkout screen's font weights from the brand that BrandManager reports when an
 * instance is built. A single when block assigns every public weight. The CustomVelmedexTheme
 * extension at the bottom returns the instance stored in the theme's buy weights rather than
 * building a new one. The weights therefore stay fixed for that instance even if the current brand
 * changes later.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class CheckoutFontWeights {

    /**
     * Property initializers and init run top to bottom, so this line and the two helpers below
     * must stay above the init block. Otherwise init would read them before they are set.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium

    val toolbarTitleFontWeight: FontWeight
    val bottomSheetTitleFontWeight: FontWeight
    val bottomSheetDescriptionFontWeight: FontWeight
    val bottomSheetMainButtonFontWeight: FontWeight
    val bottomSheetSecondaryButtonFontWeight: FontWeight
    val customTextInputFontWeights: FontWeight


    init {
        // Each val is assigned only inside this when, so it must cover every Brand case for the
        // class to compile. A new brand needs its own branch that sets all six weights.
        when (brand) {
            Brand.OldNavy -> {
                // FontWeight(400) has the same weight as FontWeight.Normal, so Brand.OldNavy's
                // toolbar title renders like its normal text.
                toolbarTitleFontWeight = FontWeight(400)
                bottomSheetTitleFontWeight = normalFontWeight
                bottomSheetDescriptionFontWeight = FontWeight(325)
                bottomSheetMainButtonFontWeight = normalFontWeight
                bottomSheetSecondaryButtonFontWeight = FontWeight(350)
                customTextInputFontWeights = FontWeight(350)
            }
            Brand.GAP -> {
                toolbarTitleFontWeight = FontWeight(600)
                bottomSheetTitleFontWeight = FontWeight(700)
                bottomSheetDescriptionFontWeight = normalFontWeight
                bottomSheetMainButtonFontWeight = mediumFontWeight
                bottomSheetSecondaryButtonFontWeight = mediumFontWeight
                customTextInputFontWeights = normalFontWeight
            }
            Brand.Athleta -> {
                toolbarTitleFontWeight = mediumFontWeight
                bottomSheetTitleFontWeight = mediumFontWeight
                bottomSheetDescriptionFontWeight = normalFontWeight
                bottomSheetMainButtonFontWeight = normalFontWeight
                bottomSheetSecondaryButtonFontWeight = normalFontWeight
                customTextInputFontWeights = normalFontWeight
            }
            Brand.BananaRepublic -> {
                toolbarTitleFontWeight = FontWeight(400)
                bottomSheetTitleFontWeight = normalFontWeight
                bottomSheetDescriptionFontWeight = FontWeight(350)
                bottomSheetMainButtonFontWeight = normalFontWeight
                bottomSheetSecondaryButtonFontWeight = normalFontWeight
                customTextInputFontWeights = FontWeight(350)
            }
        }
    }
}

/**
 * Walks the theme's weight groups on each read instead of constructing a CheckoutFontWeights
 * itself.
 */
val CustomVelmedexTheme.checkoutFontWeights: CheckoutFontWeights
    get() = customVelmedexFontWeights.buyCustomFontWeights.checkoutFontWeights
