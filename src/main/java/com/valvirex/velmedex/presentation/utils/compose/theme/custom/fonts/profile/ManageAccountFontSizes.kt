/*
 * Picks the two text sizes for the manage account option rows from the brand read at construction
 * and the tablet flag. Each tablet size is 2.sp above its phone size, and Athleta is the only
 * brand with larger values, 22.sp and 18.sp on a tablet.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class ManageAccountFontSizes(isTablet: Boolean) {
    /**
     * Read once here, so the instance keeps the brand it was built with.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val textLeftOptionSize: TextUnit
    val textRightOptionSize: TextUnit

    init {
        // Exhaustive over Brand with no else, so a new brand needs its own branch before both vals
        // can compile.
        when (brand) {
            Brand.Athleta -> {
                textLeftOptionSize = if (isTablet) 22.sp else 20.sp
                textRightOptionSize = if (isTablet) 18.sp else 16.sp
            }

            Brand.GAP -> {
                textLeftOptionSize = if (isTablet) 20.sp else 18.sp
                textRightOptionSize = if (isTablet) 16.sp else 14.sp
            }

            Brand.BananaRepublic -> {
                textLeftOptionSize = if (isTablet) 20.sp else 18.sp
                textRightOptionSize = if (isTablet) 16.sp else 14.sp
            }

            Brand.OldNavy -> {
                textLeftOptionSize = if (isTablet) 20.sp else 18.sp
                textRightOptionSize = if (isTablet) 16.sp else 14.sp
            }
        }
    }
}
