/*
 * Picks, once per instance, the font family for each text role on the member perks screens, based
 * on the brand the app runs as. The constructor reads the current brand and builds every bundled
 * font family. The init block then copies one of those families into each public role property.
 * Callers only read these properties after construction, and nothing in the class changes them
 * later.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class MemberPerksFontFamilies {

    /**
     * Read only once, at construction. If the brand held by BrandManager changes later, this
     * object keeps the fonts chosen for the old brand until a new instance is made.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so all these
     * families exist before init reads them.
     */
    private val lynstoneSemiBoldFont = FontFamily(Font(R.font.lynstone_semibold))
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val lynstoneLightFont = FontFamily(Font(R.font.lynstone_light))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomMediumFont = FontFamily(Font(R.font.phantom_medium))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val phantomBoldFont = FontFamily(Font(R.font.phantom_bold))
    private val onSansBoldFont = FontFamily(Font(R.font.on_sans_bold))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))
    private val bananaRegularFont = FontFamily(Font(R.font.banana_regular))

    /**
     * The role vals have no initializer, so Kotlin requires every branch of the when in init to
     * assign all ten. Adding a role means adding an assignment under each brand, or the class will
     * not compile.
     */
    val headerFontFamily: FontFamily
    val rowOfferTitleFontFamily: FontFamily
    val benefitSectionTitleFontFamily: FontFamily
    val bottomSheetTitleFontFamily: FontFamily
    val birthdayOfferDescriptionBottomSheetFontFamily: FontFamily
    val criticalButtonFontFamily: FontFamily
    val bottomSheetCloseTextFontFamily: FontFamily
    val customSnackbarHostFontFamily: FontFamily
    val convertToCashPointsDescFontFamily: FontFamily
    val convertToCashPointsButtonFontFamily: FontFamily

    init {
        // The when covers every brand, so each instance ends with all roles set. For example, with
        // Brand.Athleta the header gets phantomRegularFont, while row offer titles and benefit
        // section titles get phantomMediumFont.
        when (brand) {
            Brand.GAP -> {
                headerFontFamily = gapSansRegularFont
                rowOfferTitleFontFamily = gapSansRegularFont
                benefitSectionTitleFontFamily = gapSansRegularFont
                bottomSheetTitleFontFamily = gapSansRegularFont
                birthdayOfferDescriptionBottomSheetFontFamily = gapSansRegularFont
                criticalButtonFontFamily = gapSansRegularFont
                bottomSheetCloseTextFontFamily = gapSansRegularFont
                customSnackbarHostFontFamily = gapSansRegularFont
                convertToCashPointsDescFontFamily = gapSansRegularFont
                convertToCashPointsButtonFontFamily = gapSansRegularFont
            }
            Brand.BananaRepublic -> {
                // Banana Republic is the only brand that mixes two typefaces. The header, benefit
                // section and bottom sheet titles use bananaRegularFont, the row offer title uses
                // lynstoneSemiBoldFont, and the remaining roles use lynstoneRegularFont.
                headerFontFamily = bananaRegularFont
                rowOfferTitleFontFamily = lynstoneSemiBoldFont
                benefitSectionTitleFontFamily = bananaRegularFont
                bottomSheetTitleFontFamily = bananaRegularFont
                birthdayOfferDescriptionBottomSheetFontFamily = lynstoneRegularFont
                criticalButtonFontFamily = lynstoneRegularFont
                bottomSheetCloseTextFontFamily = lynstoneRegularFont
                customSnackbarHostFontFamily = lynstoneRegularFont
                convertToCashPointsDescFontFamily = lynstoneRegularFont
                convertToCashPointsButtonFontFamily = lynstoneRegularFont
            }
            Brand.OldNavy -> {
                headerFontFamily = onSansRegularFont
                rowOfferTitleFontFamily = onSansBoldFont
                benefitSectionTitleFontFamily = onSansRegularFont
                bottomSheetTitleFontFamily = onSansRegularFont
                birthdayOfferDescriptionBottomSheetFontFamily = onSansRegularFont
                criticalButtonFontFamily = onSansRegularFont
                bottomSheetCloseTextFontFamily = onSansRegularFont
                customSnackbarHostFontFamily = onSansRegularFont
                convertToCashPointsDescFontFamily = onSansRegularFont
                convertToCashPointsButtonFontFamily = onSansRegularFont
            }
            Brand.Athleta -> {
                headerFontFamily = phantomRegularFont
                rowOfferTitleFontFamily = phantomMediumFont
                benefitSectionTitleFontFamily = phantomMediumFont
                bottomSheetTitleFontFamily = phantomRegularFont
                birthdayOfferDescriptionBottomSheetFontFamily = phantomRegularFont
                criticalButtonFontFamily = phantomRegularFont
                bottomSheetCloseTextFontFamily = phantomRegularFont
                customSnackbarHostFontFamily = phantomRegularFont
                convertToCashPointsDescFontFamily = phantomRegularFont
                convertToCashPointsButtonFontFamily = phantomRegularFont
            }
        }
    }
}
