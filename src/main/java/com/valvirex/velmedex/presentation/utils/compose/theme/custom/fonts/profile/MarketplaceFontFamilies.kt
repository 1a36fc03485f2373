/*
 * Chooses the font resources and Compose font families for marketplace and reward text, based on
 * the brand read at construction. Property initializers run top to bottom. The brand is set first,
 * then the private helpers turn it into font resource ids for marketplaceFontFamily, and the
 * single-file families feed the public per-brand selections. Every value is fixed once the object
 * exists.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class MarketplaceFontFamilies {

    /**
     * Declared before every property that calls the helpers. Moving it lower would make them read
     * it before it is assigned.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    //Marketplace fonts
    private val marketplaceRegularFont = getBrandRegularFont()
    /**
     * Each weight's resource id is later paired with its FontWeight, so Compose chooses the file
     * by the requested weight. For GAP all four helpers return gap_sans_regular, so every weight
     * draws from that one file.
     */
    private val marketplaceMediumFont = getBrandMediumFont()
    private val marketplaceSemiBoldFont = getBranSemiBoldFont()
    private val marketplaceBoldFont = getBrandBoldFont()

    /**
     * This is the same resource id as marketplaceRegularFont, kept as a raw id rather than a
     * family.
     */
    val markdownFont = getBrandRegularFont()

    //Marketplace font family
    val marketplaceFontFamily =
        FontFamily(
            Font(marketplaceRegularFont, FontWeight.Normal),
            Font(marketplaceMediumFont, FontWeight.Medium),
            Font(marketplaceSemiBoldFont, FontWeight.SemiBold),
            Font(marketplaceBoldFont, FontWeight.Bold)
        )

    //Brand font families
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    /**
     * Each of these families holds one file declared with Font's default normal weight, so text
     * using them always draws from that file.
     */
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))
    private val onSansBoldFont = FontFamily(Font(R.font.on_sans_bold))
    private val lynstoneBoldFont = FontFamily(Font(R.font.lynstone_bold))
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val phantomBoldFont = FontFamily(Font(R.font.phantom_bold))
    private val bananaRegularFont = FontFamily(Font(R.font.banana_regular))

    /**
     * These selections have no else branch and cover every Brand case, so adding a brand breaks
     * compilation until each one gets a branch.
     */
    val textBoldFontFamily = when(brand) {
        Brand.Athleta -> phantomBoldFont
        Brand.GAP -> gapSansRegularFont
        Brand.OldNavy -> onSansBoldFont
        Brand.BananaRepublic -> lynstoneBoldFont
    }

    val headerFontFamily = when(brand) {
        // This is the only family built inline, from phantom_medium registered as
        // FontWeight.Medium.
        Brand.Athleta -> FontFamily(Font(R.font.phantom_medium, FontWeight.Medium))
        Brand.GAP -> gapSansRegularFont
        Brand.OldNavy -> onSansBoldFont
        Brand.BananaRepublic -> bananaRegularFont
    }

    val rewardTitleFont = when(brand) {
        Brand.Athleta -> phantomRegularFont
        Brand.GAP -> gapSansRegularFont
        Brand.OldNavy -> onSansRegularFont
        Brand.BananaRepublic -> bananaRegularFont
    }

    val rewardFooterFont = when(brand) {
        Brand.Athleta -> phantomRegularFont
        Brand.GAP -> gapSansRegularFont
        Brand.OldNavy -> onSansRegularFont
        Brand.BananaRepublic -> lynstoneRegularFont
    }


    /**
     * Returns a raw font resource id, not a family, so the caller decides which weight it is
     * registered under.
     */
    private fun getBrandRegularFont(): Int {
        return when (brand) {
            Brand.Athleta -> R.font.phantom_regular
            Brand.GAP -> R.font.gap_sans_regular
            Brand.OldNavy -> R.font.on_sans_regular
            Brand.BananaRepublic -> R.font.lynstone_regular
        }
    }

    private fun getBrandMediumFont(): Int {
        return when (brand) {
            Brand.Athleta -> R.font.phantom_medium
            Brand.GAP -> R.font.gap_sans_regular
            Brand.OldNavy -> R.font.on_sans_regular
            Brand.BananaRepublic -> R.font.lynstone_medium
        }
    }

    private fun getBranSemiBoldFont(): Int {
        return when (brand) {
            Brand.Athleta -> R.font.phantom_semi_bold
            Brand.GAP -> R.font.gap_sans_regular
            Brand.OldNavy -> R.font.on_sans_bold
            Brand.BananaRepublic -> R.font.lynstone_semibold
        }
    }

    private fun getBrandBoldFont(): Int {
        return when (brand) {
            Brand.Athleta -> R.font.phantom_bold
            Brand.GAP -> R.font.gap_sans_regular
            Brand.OldNavy -> R.font.on_sans_bold
            Brand.BananaRepublic -> R.font.lynstone_bold
        }
    }
}
