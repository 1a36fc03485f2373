/*
 * Maps a Brand to the badge's background color, text color, font weight and letter spacing. Each
 * getter matches the same two brands and sends every other brand to a shared default.
 */
package app.badge3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand

object BrandColors {

    private val defaultBackground = Color(0xFF333333)
    private val gapBackground = Color.White
    private val oldNavyBackground = Color(0xFF003764)

    private val defaultFontWeight = FontWeight.Bold
    private val gapFontWeight = FontWeight.SemiBold
    /**
     * This is a numeric weight of 350, between Light (300) and Normal (400), rather than a named
     * constant.
     */
    private val oldNavyFontWeight = FontWeight(350)

    private val defaultText = Color.White
    /**
     * This text color equals `defaultBackground` and sits on a white background, so this brand
     * reverses the default colors.
     */
    private val gapText = Color(0xFF333333)
    private val oldNavyText = Color.White


    fun getTextColor(brand: Brand): Color = when (brand) {
        Brand.GAP -> gapText

        Brand.OldNavy -> oldNavyText
        else -> defaultText
    }

    fun getBackgroundColor(brand: Brand): Color = when (brand) {
        Brand.GAP -> gapBackground
        Brand.OldNavy -> oldNavyBackground
        else -> defaultBackground
    }

    fun getFontWeight(brand: Brand): FontWeight = when (brand) {
        Brand.GAP -> gapFontWeight
        Brand.OldNavy -> oldNavyFontWeight
        else -> defaultFontWeight
    }

    // Used as the badge text's letter spacing, in sp
    fun getOpacity(brand: Brand): Double = when (brand) {
        // For example, this brand gets 0.28.sp spacing in PdpBadgeComponent, while any unmatched
        // brand gets 0.5.sp.
        Brand.GAP -> 0.28
        Brand.OldNavy -> 0.14
        else -> 0.5
    }
}
