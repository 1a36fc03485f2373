/*
 * Turns the brand returned by BrandManager.INSTANCE.getCurrentBrand() into text styles, font
 * weights, sizes, shapes, borders and colors for product price, title, review, marketing tag,
 * rating star and drop-ship info elements. Every method reads the brand again on each call and
 * keeps no state, so a brand change shows up the next time a caller recomposes or calls again.
 * Most methods build a fresh TextStyle from a hard-coded size, weight and bundled font resource
 * for each brand. The rest return small pieces such as a weight, a size or a shape for callers to
 * apply themselves.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

object ThemeSelector {
    /**
     * Builds the style for the regular (pre-discount) price. Most brands match
     * setPercentageOffPriceFont in size, weight and font but use a different color. For example,
     * OldNavy gives 14sp, weight 325, its own sans font and color 0xFF757575.
     */
    @Composable
    @ReadOnlyComposable
    fun setProductRegularPriceFont(): TextStyle {
        // The per-brand style is held in a local so that one strike-through can be added below
        // instead of repeating it in all four branches.
        val textStyle = when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF757575),
                fontSize = 14.sp,
                fontWeight = FontWeight(325),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0x8C000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF666666),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
            )
        }
        // copy keeps every field of the chosen style and only sets the decoration, so every
        // brand's regular price is drawn struck through.
        return textStyle.copy(textDecoration = TextDecoration.LineThrough)
    }

    /**
     * Gives the same size, weight and font as the regular price for each brand, with no
     * strike-through. GAP, OldNavy and Athleta use 0xFF000000 here instead of their regular-price
     * color.
     */
    @Composable
    @ReadOnlyComposable
    fun setPercentageOffPriceFont(): TextStyle =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(325),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0x8C000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
            )
        }

    /**
     * When discount is true, GAP, OldNavy and Athleta switch the color to 0xFFD00000; otherwise
     * they use 0xFF000000. OldNavy and Athleta draw the current price much larger, at 34sp, while
     * GAP stays at 14sp.
     */
    @Composable
    @ReadOnlyComposable
    fun setProductCurrentPriceFont(discount: Boolean): TextStyle =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = if (discount) Color(0xFFD00000) else Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                color = if (discount) Color(0xFFD00000) else Color(0xFF000000),
                fontSize = 34.sp,
                fontWeight = FontWeight(325),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            // BananaRepublic ignores the discount flag, so its current price is always 0xFF000000.
            Brand.BananaRepublic -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                color = if (discount) {
                    Color(0xFFD00000)
                } else {
                    Color(0xFF000000)
                },
                fontSize = 34.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
            )
        }

    /**
     * No color is set, so the color comes from whatever the caller merges in or from the
     * surrounding text defaults. Athleta is the only brand at 14sp instead of 12sp.
     */
    @Composable
    @ReadOnlyComposable
    fun setReviewsTextStyle() =
        when(BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(350),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            Brand.BananaRepublic -> TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
            )
        }

    /**
     * This is not composable, so it can be called outside composition. Only Athleta gets 14sp, and
     * every other brand, including any new one, gets 12sp.
     */
    fun getMarketingTagTextSize() =
        when(BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.Athleta -> 14.sp
            else -> {
                12.sp }
        }

    /**
     * FontWeight.W500 has the same value as FontWeight(500). Athleta uses an in-between weight of
     * 450, and every other brand falls back to Normal.
     */
    @Composable
    @ReadOnlyComposable
    fun setProductTitleWeight() =
        when(BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> FontWeight.W500
            Brand.Athleta -> FontWeight(450)
            else -> FontWeight.Normal
        }

    /**
     * This is the only method here that reads MaterialTheme, so it takes the typography of the
     * nearest theme in composition. Brands other than GAP and Athleta get an empty TextStyle,
     * whose fields are all unspecified, so merging it changes nothing.
     */
    @Composable
    @ReadOnlyComposable
    fun setProductTitleFont() =
        when(BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> MaterialTheme.typography.titleMedium
            Brand.Athleta -> MaterialTheme.typography.titleLarge
            else -> TextStyle()
        }

    /**
     * Only weight and font family are set. Size and color stay unspecified for the caller to
     * supply, for example through copy or merge.
     */
    @Composable
    @ReadOnlyComposable
    fun setProductPriceFont() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                fontWeight = FontWeight(325),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            Brand.BananaRepublic -> TextStyle(
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
            )
        }

    /**
     * Gives the drop-ship title style. Letter spacing of 0.14sp applies only to GAP and
     * BananaRepublic, and BananaRepublic switches to its semibold font at weight 600.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoTitleFont() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
                letterSpacing = 0.14.sp
            )
            // OldNavy sets line height to 1.1 times the font size: 16sp × 1.1 = 17.6sp.
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(350),
                fontFamily = FontFamily(Font(R.font.on_sans_regular)),
                lineHeight = 17.6.sp
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.lynstone_semibold)),
                letterSpacing = 0.14.sp,
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_medium))
            )
        }

    /**
     * Gives the drop-ship subtitle style. It matches the title style except that each brand is 2sp
     * smaller, GAP stays at 14sp, and OldNavy's line height follows the smaller size.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoSubTitleFont() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
                letterSpacing = 0.14.sp
            )
            // This follows the same 1.1 ratio: 14sp × 1.1 = 15.4sp.
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(350),
                fontFamily = FontFamily(Font(R.font.on_sans_regular)),
                lineHeight = 15.4.sp
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.lynstone_semibold)),
                letterSpacing = 0.14.sp,
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.phantom_medium))
            )
        }

    /**
     * Gives the drop-ship body style. Every brand sets a line height here, and GAP is the only
     * brand whose color differs from 0xFF000000.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoTextFont() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF4D4D4D),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
                letterSpacing = 0.14.sp,
                lineHeight = 17.sp
            )
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(325),
                fontFamily = FontFamily(Font(R.font.on_sans_regular)),
                lineHeight = 15.4.sp
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(350),
                fontFamily = FontFamily(Font(R.font.lynstone_regular)),
                letterSpacing = 0.14.sp,
                lineHeight = 17.sp
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.phantom_regular)),
                lineHeight = 18.sp

            )
        }

    /**
     * Gives the text style for the drop-ship button. OldNavy's text color 0xFF003764 matches its
     * border color in setDropshipInfoButtonBorder.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoButtonFont() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.gap_sans_regular))
            )
            Brand.OldNavy -> TextStyle(
                color = Color(0xFF003764),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.on_sans_regular))
            )
            Brand.BananaRepublic -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(350),
                fontFamily = FontFamily(Font(R.font.lynstone_regular))
            )
            Brand.Athleta -> TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.phantom_regular))
            )
        }


    /**
     * Gives the drop-ship button's corner shape, which callers would pair with the border below.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoButtonShape(): Shape =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.OldNavy -> RoundedCornerShape(6.dp)
            // The integer overload of RoundedCornerShape takes a percentage, so 0 gives square
            // corners for these three brands.
            Brand.GAP, Brand.BananaRepublic, Brand.Athleta -> RoundedCornerShape(0)
        }

    /**
     * Every brand uses a 1dp stroke, so only the color changes. BananaRepublic and Athleta share
     * one branch because they use the same color.
     */
    @Composable
    @ReadOnlyComposable
    fun setDropshipInfoButtonBorder() =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> BorderStroke(1.dp, Color(0xFFEDEDED))
            Brand.OldNavy -> BorderStroke(1.dp, Color(0xFF003764))
            Brand.BananaRepublic, Brand.Athleta -> BorderStroke(1.dp, Color(0xFF000000))
        }

    /**
     * This is not composable. The default false gives the filled-star color for the brand.
     */
    fun getRatingStarsColor(isBackground: Boolean = false): Color {
        // When isBackground is true, the brand is never read, and every brand gets the same
        // 0xFFCCCCCC.
        return if (isBackground) {
            Color(0xFFCCCCCC)
        } else {
            // Only OldNavy differs here, and every other brand, including any new one, gets
            // 0xFF000000.
            when (BrandManager.INSTANCE.getCurrentBrand()) {
                Brand.OldNavy -> Color(0xFF003764)
                else -> Color(0xFF000000)
            }
        }
    }

}
