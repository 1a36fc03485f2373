/*
 * Picks the customer-service app-version text size once at construction from the current brand and
 * the isTablet flag.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.sizes.profile

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class CustomerAppVersionFontSize(isTablet: Boolean) {

    private val brand = BrandManager.INSTANCE.currentBrand

    val customerServiceAppVersion: TextUnit

    init {
        // GAP gets 16.sp on a tablet or 14.sp on a phone; every other brand falls to else and gets
        // a size 2.sp smaller.
        when(brand) {
            Brand.GAP -> {
                customerServiceAppVersion = if (isTablet) 16.sp else 14.sp
            }

            else -> {
                customerServiceAppVersion = if (isTablet) 14.sp else 12.sp
            }
        }
    }
}
