/*
 * Maps each Brand to the badge's text colour, weight, letter spacing, font size, background colour
 * and corner shape, which PDPBadgeComponent reads one value at a time while drawing. Most lookups
 * name one or two brands and send the rest to a shared default, so a new Brand takes those
 * defaults everywhere except labelBackground.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.badge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Black2B28 as black2B28
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Gray4CAlpha80 as gray4CAlpha80
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2Alpha80 as whiteF2Alpha80

object PDPBadgingConstants {
    /**
     * Sizes are plain Ints that the component turns into dp or sp, so a change here resizes every
     * badge.
     */
    object Dimensions {
        const val LABEL_TEXT_SIZE = 14
        const val LABEL_TEXT_SIZE_AT = 16
        const val LABEL_MAX_LINES = 1
        const val BADGE_PADDING_HORIZONTAL = 6
        const val BADGE_PADDING_VERTICAL = 4
        const val BADGE_WIDTH_MINIMUM = 0
        const val BADGE_WIDTH_MAXIMUM = 185
    }

    /**
     * Spacings become sp in the component, so 0.28 here draws as 0.28.sp.
     */
    private const val LABEL_LETTER_SPACING_ON = 0.14
    private const val LABEL_LETTER_SPACING_GAP = 0.28
    private const val LABEL_LETTER_SPACING_AT = 0.5

    private val LABEL_TEXT_COLOR_WHITE = Color.White
    private val LABEL_TEXT_COLOR_BR = black2B28
    private val LABEL_TEXT_COLOR_GAP = Color.Black

    private val LABEL_TEXT_WEIGHT_500 = FontWeight.W500
    private val LABEL_TEXT_WEIGHT_BR = FontWeight.W600
    private val LABEL_TEXT_WEIGHT_ON = FontWeight(350)

    private val BACKGROUND_COLOR_AT = gray4CAlpha80
    private val BACKGROUND_COLOR_BR = whiteF2Alpha80
    private val BACKGROUND_COLOR_GAP = Color.White
    private val BACKGROUND_COLOR_ON = blue64

    fun letterSpacing(brand: Brand) = when (brand) {
        Brand.GAP -> LABEL_LETTER_SPACING_GAP
        Brand.OldNavy -> LABEL_LETTER_SPACING_ON
        else -> LABEL_LETTER_SPACING_AT
    }

    fun labelColor(brand: Brand) = when (brand) {
        Brand.GAP -> LABEL_TEXT_COLOR_GAP
        Brand.BananaRepublic -> LABEL_TEXT_COLOR_BR
        else -> LABEL_TEXT_COLOR_WHITE
    }

    fun labelWeight(brand: Brand) = when (brand) {
        Brand.OldNavy -> LABEL_TEXT_WEIGHT_ON
        Brand.BananaRepublic -> LABEL_TEXT_WEIGHT_BR
        else -> LABEL_TEXT_WEIGHT_500
    }

    /**
     * Unlike the other lookups, this when has no else branch, so it must list every Brand; adding
     * a Brand constant stops compilation until a background is chosen here.
     */
    fun labelBackground(brand: Brand): Color = when (brand) {
        Brand.GAP -> BACKGROUND_COLOR_GAP
        Brand.OldNavy -> BACKGROUND_COLOR_ON
        Brand.BananaRepublic -> BACKGROUND_COLOR_BR
        Brand.Athleta -> BACKGROUND_COLOR_AT
    }

    /**
     * Only one brand gets corners rounded by dimen2dp; every other brand, including any new one,
     * gets square corners.
     */
    fun cornerShape(brand: Brand): Shape = when (brand) {
        Brand.OldNavy -> RoundedCornerShape(dimen2dp)
        else -> RectangleShape
    }

    fun labelFontSize(brand: Brand) = when (brand) {
        Brand.Athleta -> Dimensions.LABEL_TEXT_SIZE_AT
        else -> Dimensions.LABEL_TEXT_SIZE
    }
}
