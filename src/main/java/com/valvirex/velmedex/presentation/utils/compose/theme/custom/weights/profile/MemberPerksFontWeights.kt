/*
 * Chooses the weights for member perks text from the brand that is current at construction. This
 * covers the birthday row, the offer bottom sheet, buttons, the snackbar and the cash-points
 * conversion. The brand is read once and a few shared weight constants are kept. The init block
 * then sets all ten public weights in one branch per brand, so an instance never changes after it
 * is built.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class MemberPerksFontWeights {
    /**
     * This is captured once, so an instance made before the current brand changes keeps the
     * earlier brand's weights.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * A custom weight between Light (300) and Normal (400); FontWeight accepts 1 to 1000, and in
     * this class only the Banana Republic branch uses it.
     */
    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium
    /**
     * These constants must stay above init because initializers and init blocks run in source
     * order.
     */
    private val fontWeightW600 = FontWeight.W600
    private val fontWeightW700 = FontWeight.W700

    val titleRowBirthdayWeight: FontWeight
    val descriptionRowBirthdayWeight: FontWeight
    val textLinkRowBirthdayWeight: FontWeight
    val offerTitleWeight: FontWeight
    val birthdayOfferDescriptionBottomSheetWeight: FontWeight
    val criticalButtonWeight: FontWeight
    val bottomSheetCloseTextWeight: FontWeight
    val customSnackbarHostWeight: FontWeight
    val convertToCashPointsDescFontWeight: FontWeight
    val convertToCashPointsButtonWeight: FontWeight

    init {
        // There is no else branch, and every public val is set only here, so a new Brand value or
        // a new property needs an entry in each branch before the class compiles.
        when (brand) {
            Brand.Athleta -> {
                titleRowBirthdayWeight = mediumFontWeight
                descriptionRowBirthdayWeight = normalFontWeight
                textLinkRowBirthdayWeight = mediumFontWeight
                offerTitleWeight = mediumFontWeight
                birthdayOfferDescriptionBottomSheetWeight = normalFontWeight
                criticalButtonWeight = mediumFontWeight
                bottomSheetCloseTextWeight = normalFontWeight
                customSnackbarHostWeight = normalFontWeight
                convertToCashPointsDescFontWeight = normalFontWeight
                convertToCashPointsButtonWeight = mediumFontWeight
            }

            Brand.OldNavy -> {
                titleRowBirthdayWeight = fontWeightW700
                descriptionRowBirthdayWeight = normalFontWeight
                textLinkRowBirthdayWeight = fontWeightW700
                offerTitleWeight = normalFontWeight
                birthdayOfferDescriptionBottomSheetWeight = normalFontWeight
                criticalButtonWeight = fontWeightW700
                bottomSheetCloseTextWeight = normalFontWeight
                customSnackbarHostWeight = normalFontWeight
                convertToCashPointsDescFontWeight = normalFontWeight
                convertToCashPointsButtonWeight = fontWeightW700
            }

            // Banana Republic uses W600 for titles, links and buttons and the lighter 350 for
            // descriptions, the close text and the snackbar, which puts that text below Normal.
            Brand.BananaRepublic -> {
                titleRowBirthdayWeight = fontWeightW600
                descriptionRowBirthdayWeight = fontWeightW350
                textLinkRowBirthdayWeight = fontWeightW600
                offerTitleWeight = normalFontWeight
                birthdayOfferDescriptionBottomSheetWeight = fontWeightW350
                criticalButtonWeight = fontWeightW600
                bottomSheetCloseTextWeight = fontWeightW350
                customSnackbarHostWeight = fontWeightW350
                convertToCashPointsDescFontWeight = fontWeightW350
                convertToCashPointsButtonWeight = fontWeightW600
            }

            // GAP uses Normal (400) for every element, so its perks text has no weight emphasis.
            Brand.GAP -> {
                titleRowBirthdayWeight = normalFontWeight
                descriptionRowBirthdayWeight = normalFontWeight
                textLinkRowBirthdayWeight = normalFontWeight
                offerTitleWeight = normalFontWeight
                birthdayOfferDescriptionBottomSheetWeight = normalFontWeight
                criticalButtonWeight = normalFontWeight
                bottomSheetCloseTextWeight = normalFontWeight
                customSnackbarHostWeight = normalFontWeight
                convertToCashPointsDescFontWeight = normalFontWeight
                convertToCashPointsButtonWeight = normalFontWeight
            }
        }
    }
}
