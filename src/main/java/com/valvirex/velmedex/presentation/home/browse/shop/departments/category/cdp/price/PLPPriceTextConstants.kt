/*
 * Maps a Brand to the weight, color, letter spacing and font size used for price label text. Each
 * function is a pure `when` lookup over the private constants, and any brand not named falls to
 * the `else` branch. Callers pick the offer variants for offer text and the plain ones for other
 * labels.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.price

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0

internal object PLPPriceTextConstants {

    /**
     * Sizes are plain Ints, so the caller must turn them into a text unit.
     */
    object Dimensions {
        const val LABEL_TEXT_SIZE = 12
        const val LABEL_TEXT_SIZE_AT = 14
    }

    private val LABEL_TEXT_WEIGHT_400 = FontWeight.W400
    private val LABEL_TEXT_WEIGHT_350 = FontWeight(350)
    private val LABEL_TEXT_WEIGHT_ON = FontWeight(325)

    private const val LABEL_LETTER_SPACING_GAP = 0.2
    private const val LABEL_LETTER_SPACING_ON = 0.14
    private const val LABEL_LETTER_SPACING_AT = 0.1


    /**
     * Differs from labelWeightOffer only for OldNavy, which gets 325 here but 350 there.
     */
    fun labelWeight(brand: Brand) = when (brand) {
        Brand.GAP -> LABEL_TEXT_WEIGHT_400
        Brand.OldNavy -> LABEL_TEXT_WEIGHT_ON
        Brand.Athleta -> LABEL_TEXT_WEIGHT_400
        else -> LABEL_TEXT_WEIGHT_350
    }


    fun labelWeightOffer(brand: Brand) = when (brand) {
        Brand.GAP -> LABEL_TEXT_WEIGHT_400
        Brand.OldNavy -> LABEL_TEXT_WEIGHT_350
        Brand.Athleta -> LABEL_TEXT_WEIGHT_400
        else -> LABEL_TEXT_WEIGHT_350
    }

    /**
     * Only BananaRepublic gets black; every other brand, including any brand added later, gets
     * redD0.
     */
    fun colorOffer(brand: Brand) = when (brand) {
        Brand.BananaRepublic -> Color.Black
        else -> redD0
    }

    /**
     * Unnamed brands reuse the GAP spacing, so BananaRepublic gets 0.2. The values are Doubles
     * with no unit attached.
     */
    fun letterSpacingOffer(brand: Brand) = when (brand) {
        Brand.GAP -> LABEL_LETTER_SPACING_GAP
        Brand.OldNavy -> LABEL_LETTER_SPACING_ON
        Brand.Athleta -> LABEL_LETTER_SPACING_AT
        else -> LABEL_LETTER_SPACING_GAP
    }

    /**
     * Only Athleta gets 14; every other brand gets 12.
     */
    fun labelFontSize(brand: Brand) = when (brand) {
        Brand.Athleta -> Dimensions.LABEL_TEXT_SIZE_AT
        else -> Dimensions.LABEL_TEXT_SIZE
    }
}
