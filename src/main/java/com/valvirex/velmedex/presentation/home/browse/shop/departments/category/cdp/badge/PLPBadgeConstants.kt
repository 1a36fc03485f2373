/*
 * Maps each Brand to the badge's visual tokens: text size, letter spacing, text color, weight,
 * background color and corner shape. PLPBadgeComponent calls every lookup with the same brand
 * during composition and applies the results directly to its Box and Text. It also reads
 * Dimensions for the character and line limits. The functions are pure lookups over private
 * constants and share no mutable state, so call order does not matter. Most lookups fall back to
 * an else branch, but labelBackground names every brand explicitly.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.badge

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

/**
 * Provides configuration rules for the PLP product badge component.
 *
 * This object centralizes all brand-specific visual tokens and helper
 * functions used when rendering product labels on the Product Listing Page.
 *
 * It defines styling rules such as:
 * - Text typography
 * - Text letter spacing
 * - Colors
 * - Badge background styling
 * - Corner geometry
 *
 * All values are resolved dynamically based on the active [Brand]
 * to ensure each brand follows its own design system guidelines.
 *
 * The configuration also exposes UI [Dimensions] such as label limits
 * and typography sizes.
 *
 * Important:
 * The text displayed in the badge is transformed when rendered
 * (Title Case or Sentence case).
 * The [Dimensions.LABEL_MAX_LETTERS] limit is applied **after transformation**.
 */
object PLPBadgeConstants {

    //region DIMENSIONS – UI constants

    object Dimensions {
        /**
         * Maximum number of characters shown in the badge label.
         *
         * Applied to the label after text transformations such as:
         * - sentence case
         * - title case
         */
        const val LABEL_MAX_LETTERS = 16

        /** Maximum number of lines allowed for the badge text. */
        const val LABEL_MAX_LINES = 1

        /** Default text typography: 12.sp — overall */
        const val LABEL_TEXT_SIZE = 12

        /** Default text typography: 14.sp - Athleta */
        const val LABEL_TEXT_SIZE_AT = 14
    }

    //endregion

    //region TEXT

    /** Letter spacing: 0.2.sp - Gap */
    private const val LABEL_LETTER_SPACING_GAP = 0.2

    /** Letter spacing: 0.14.sp - Old Navy */
    private const val LABEL_LETTER_SPACING_ON = 0.14

    /** Letter spacing: 0.5.sp - default */
    private const val LABEL_LETTER_SPACING_AT = 0.5

    /**
     * White text is the else result of labelColor, so it is used by Brand.Athleta and
     * Brand.OldNavy, drawn over BACKGROUND_COLOR_AT and BACKGROUND_COLOR_ON.
     */
    private val LABEL_TEXT_COLOR_WHITE = Color.White

    private val LABEL_TEXT_COLOR_BR = black2B28

    private val LABEL_TEXT_COLOR_GAP = Color.Black

    /**
     * W500 is the fallback in labelWeight and is reached only by Brand.Athleta, since
     * labelBackground's exhaustive when shows the four listed brands are the only ones.
     */
    private val LABEL_TEXT_WEIGHT_500 = FontWeight.W500

    /**
     * W400 is used only for Brand.GAP.
     */
    private val LABEL_TEXT_WEIGHT_400 = FontWeight.W400

    private val LABEL_TEXT_WEIGHT_BR = FontWeight.W600

    /**
     * FontWeight accepts any weight from 1 to 1000, and 350 has no named constant, so it is built
     * directly. How it renders depends on the weights available in the font family from the text
     * style.
     */
    private val LABEL_TEXT_WEIGHT_ON = FontWeight(350)

    //endregion

    //region BACKGROUND

    private val BACKGROUND_COLOR_AT = gray4CAlpha80

    /**
     * Used only for Brand.BananaRepublic, paired with LABEL_TEXT_COLOR_BR as its text color.
     */
    private val BACKGROUND_COLOR_BR = whiteF2Alpha80

    private val BACKGROUND_COLOR_GAP = Color.White

    private val BACKGROUND_COLOR_ON = blue64

    //endregion

    /**
     * Returns the label letter spacing based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return letter spacing in unit of measure sp.
     */
    fun letterSpacing(brand: Brand): Double {
        // The else branch covers Brand.Athleta and Brand.BananaRepublic, which both get 0.5. The
        // caller turns the Double into sp, so Brand.GAP yields 0.2.sp.
        return when (brand) {
            Brand.GAP -> LABEL_LETTER_SPACING_GAP
            Brand.OldNavy -> LABEL_LETTER_SPACING_ON
            else -> LABEL_LETTER_SPACING_AT
        }
    }

    /**
     * Returns the label color based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return Label color (compose color)
     */
    fun labelColor(brand: Brand): Color {
        // Brand.GAP gets black text on BACKGROUND_COLOR_GAP (white). Brand.BananaRepublic gets
        // black2B28, and every other brand falls to white.
        return when (brand) {
            Brand.GAP -> LABEL_TEXT_COLOR_GAP
            Brand.BananaRepublic -> LABEL_TEXT_COLOR_BR
            else -> LABEL_TEXT_COLOR_WHITE
        }
    }

    /**
     * Returns the text font weight based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return Text weight
     */
    fun labelWeight(brand: Brand): FontWeight {
        // Each brand gets a different weight. For example, Brand.BananaRepublic maps to W600,
        // Brand.OldNavy to FontWeight(350), and the else branch gives W500.
        return when (brand) {
            Brand.GAP -> LABEL_TEXT_WEIGHT_400
            Brand.OldNavy -> LABEL_TEXT_WEIGHT_ON
            Brand.BananaRepublic -> LABEL_TEXT_WEIGHT_BR
            else -> LABEL_TEXT_WEIGHT_500
        }
    }

    /**
     * Returns the label background color based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return Background color (compose color)
     */
    fun labelBackground(brand: Brand): Color = when (brand) {
        // There is no else branch, so the when must be exhaustive. Adding a Brand value stops
        // compilation here until it gets a background, while the other lookups quietly apply their
        // fallback.
        Brand.GAP -> BACKGROUND_COLOR_GAP
        Brand.OldNavy -> BACKGROUND_COLOR_ON
        Brand.BananaRepublic -> BACKGROUND_COLOR_BR
        Brand.Athleta -> BACKGROUND_COLOR_AT
    }

    /**
     * Returns the label background shape based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return Background shape
     */
    fun cornerShape(brand: Brand): Shape = when (brand) {
        // Only Brand.OldNavy gets rounded corners of dimen2dp. The shape is passed to background
        // in PLPBadgeComponent, so every other brand draws square corners.
        Brand.OldNavy -> RoundedCornerShape(dimen2dp)
        else -> RectangleShape
    }

    /**
     * Returns the text font size based on the brand.
     *
     * @param brand current API brand [Brand].
     * @return Font size in sp unit
     */
    fun labelFontSize(brand: Brand): Int = when (brand) {
        // Returned as an Int that the caller converts with .sp. Brand.Athleta gets 14.sp and every
        // other brand gets 12.sp.
        Brand.Athleta -> Dimensions.LABEL_TEXT_SIZE_AT
        else -> Dimensions.LABEL_TEXT_SIZE
    }
}
