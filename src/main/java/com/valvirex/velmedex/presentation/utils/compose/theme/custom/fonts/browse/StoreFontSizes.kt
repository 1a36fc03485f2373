/*
 * Picks store screen text sizes from the current brand and whether the device is a tablet. Both
 * are used only in property initializers, so every size is fixed once the object is built. Each
 * when lists every brand without an else branch, so adding a Brand value means adding a branch to
 * every property before this compiles.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Text12sp as text12sp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp
import com.valvirex.velmedex.presentation.utils.compose.Text18sp as text18sp
import com.valvirex.velmedex.presentation.utils.compose.Text20sp as text20sp

/**
 * isTablet is not stored; the caller must pass the right value at construction, since the sizes
 * cannot be recomputed later.
 */
class StoreFontSizes(isTablet: Boolean) {

    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * Example: Athleta yields text18sp on a tablet and text16sp on a phone, while the other three
     * brands yield text16sp and text14sp.
     */
    val labelSizeButton: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text16sp else text14sp
            Brand.OldNavy -> if (isTablet) text16sp else text14sp
            Brand.BananaRepublic -> if (isTablet) text16sp else text14sp
            Brand.Athleta -> if (isTablet) text18sp else text16sp
        }

    val labelSizeGeneralInfo: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text14sp else text12sp
            Brand.OldNavy -> if (isTablet) text14sp else text12sp
            Brand.BananaRepublic -> if (isTablet) text14sp else text12sp
            Brand.Athleta -> if (isTablet) text16sp else text14sp
        }

    /**
     * Unlike the neighbouring sizes, GAP and Athleta share the larger pair here, while OldNavy and
     * BananaRepublic use text18sp on tablets and text16sp on phones.
     */
    val toolbarTitleSize: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text20sp else text18sp
            Brand.OldNavy -> if (isTablet) text18sp else text16sp
            Brand.BananaRepublic -> if (isTablet) text18sp else text16sp
            Brand.Athleta -> if (isTablet) text20sp else text18sp
        }

    val labelDetailStore: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text16sp else text14sp
            Brand.OldNavy -> if (isTablet) text16sp else text14sp
            Brand.BananaRepublic -> if (isTablet) text16sp else text14sp
            Brand.Athleta -> if (isTablet) text18sp else text16sp
        }

    val textDetailStore: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text14sp else text12sp
            Brand.OldNavy -> if (isTablet) text14sp else text12sp
            Brand.BananaRepublic -> if (isTablet) text14sp else text12sp
            Brand.Athleta -> if (isTablet) text16sp else text14sp
        }

    val labelSizeZipCode: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text16sp else text14sp
            Brand.OldNavy -> if (isTablet) text16sp else text14sp
            Brand.BananaRepublic -> if (isTablet) text16sp else text14sp
            Brand.Athleta -> if (isTablet) text18sp else text16sp
        }

    val labelSizeInStockStores: TextUnit =
        when (brand) {
            Brand.GAP -> if (isTablet) text14sp else text12sp
            Brand.OldNavy -> if (isTablet) text14sp else text12sp
            Brand.BananaRepublic -> if (isTablet) text14sp else text12sp
            Brand.Athleta -> if (isTablet) text16sp else text14sp
        }
}
