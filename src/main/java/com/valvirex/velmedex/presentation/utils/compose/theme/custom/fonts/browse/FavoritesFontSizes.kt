/*
 * Chooses the favorites out-of-stock section's font sizes, line heights and letter spacing from
 * the brand, which is read once at construction. The init block sets all ten public values in one
 * when branch per brand, so each brand's branch must assign every one of them. Consumers read the
 * resulting object through the CustomVelmedexTheme extension defined alongside it.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.letterSPacing002em
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing002sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing02sp
import com.valvirex.velmedex.presentation.utils.compose.Text10sp as text10sp
import com.valvirex.velmedex.presentation.utils.compose.Text12sp as text12sp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp

class FavoritesFontSizes {

    //region variables
    private val brand = BrandManager.INSTANCE.currentBrand
    val oosSectionBigFontSize: TextUnit
    val oosSectionNormalFontSize: TextUnit
    val oosItemColorTextFontSize: TextUnit
    val oosSectionViewMoreButtonFontSize: TextUnit
    val oosItemNameLineHeight: TextUnit
    val oosItemPriceLineHeight: TextUnit
    val oosSectionTitleLetterSpacing: TextUnit
    val oosItemPriceLetterSpacing: TextUnit
    val oosItemShopSimilarLetterSpacing: TextUnit
    val oosSectionViewMoreButtonLetterSpacing: TextUnit
    //endregion

    init {
        // The vals have no initializers, so this when must be exhaustive over Brand. Adding a
        // brand without a branch that assigns all ten fields stops compilation.
        when (brand) {
            Brand.OldNavy -> {
                oosSectionBigFontSize = text14sp
                oosSectionNormalFontSize = text12sp
                oosItemColorTextFontSize = text12sp
                oosSectionViewMoreButtonFontSize = text12sp
                // TextUnit.Unspecified leaves the line height to the enclosing text style in
                // Compose instead of forcing a value. Old Navy does this for the item name but not
                // for the price.
                oosItemNameLineHeight = TextUnit.Unspecified
                oosItemPriceLineHeight = text16sp
                oosSectionTitleLetterSpacing = TextUnit.Unspecified
                oosItemPriceLetterSpacing = TextUnit.Unspecified
                oosItemShopSimilarLetterSpacing = TextUnit.Unspecified
                oosSectionViewMoreButtonLetterSpacing = TextUnit.Unspecified
            }
            Brand.Athleta -> {
                oosSectionBigFontSize = text16sp
                oosSectionNormalFontSize = text14sp
                oosItemColorTextFontSize = text12sp
                oosSectionViewMoreButtonFontSize = text14sp
                oosItemNameLineHeight = text16sp
                oosItemPriceLineHeight = text16sp
                oosSectionTitleLetterSpacing = TextUnit.Unspecified
                oosItemPriceLetterSpacing = TextUnit.Unspecified
                oosItemShopSimilarLetterSpacing = TextUnit.Unspecified
                oosSectionViewMoreButtonLetterSpacing = TextUnit.Unspecified
            }
            Brand.BananaRepublic -> {
                oosSectionBigFontSize = text14sp
                oosSectionNormalFontSize = text12sp
                oosItemColorTextFontSize = text12sp
                oosSectionViewMoreButtonFontSize = text12sp
                oosItemNameLineHeight = text16sp
                oosItemPriceLineHeight = text16sp
                // Banana Republic is the only brand that sets the same spacing value on all four
                // letter-spacing fields.
                oosSectionTitleLetterSpacing = letterSpacing02sp
                oosItemPriceLetterSpacing = letterSpacing02sp
                oosItemShopSimilarLetterSpacing = letterSpacing02sp
                oosSectionViewMoreButtonLetterSpacing = letterSpacing02sp
            }
            // GAP leaves both line heights unspecified and is the only brand whose color text size
            // uses text10sp instead of text12sp.
            Brand.GAP -> {
                oosSectionBigFontSize = text14sp
                oosSectionNormalFontSize = text12sp
                oosItemColorTextFontSize = text10sp
                oosSectionViewMoreButtonFontSize = text14sp
                oosItemNameLineHeight = TextUnit.Unspecified
                oosItemPriceLineHeight = TextUnit.Unspecified
                oosSectionTitleLetterSpacing = letterSpacing002sp
                // The price spacing uses letterSPacing002em, while the other three GAP spacing
                // fields share letterSpacing002sp. Changing one of these constants therefore does
                // not change the other.
                oosItemPriceLetterSpacing = letterSPacing002em
                oosItemShopSimilarLetterSpacing = letterSpacing002sp
                oosSectionViewMoreButtonLetterSpacing = letterSpacing002sp
            }
        }
    }
}
