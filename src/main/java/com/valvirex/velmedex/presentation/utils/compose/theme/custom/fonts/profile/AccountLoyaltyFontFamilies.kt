/*
 * Chooses the font family for the loyalty status tier text from the current brand, once, at
 * construction.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class AccountLoyaltyFontFamilies {

    /**
     * Must stay above init, because the when reads it and initializers run in order.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))

    val loyaltyStatusTierFontFamily: FontFamily

    init {
        // Naming every Brand case with no else lets the single val be definitely assigned. Two
        // branches build their family inline rather than using the fields above.
        when (brand) {
            Brand.BananaRepublic -> {
                loyaltyStatusTierFontFamily = FontFamily(Font(R.font.lynstone_semibold))
            }

            Brand.GAP -> {
                loyaltyStatusTierFontFamily = gapSansRegularFont
            }

            Brand.Athleta -> {
                loyaltyStatusTierFontFamily = FontFamily(Font(R.font.phantom_medium))
            }

            Brand.OldNavy -> {
                loyaltyStatusTierFontFamily = onSansRegularFont
            }
        }
    }
}
