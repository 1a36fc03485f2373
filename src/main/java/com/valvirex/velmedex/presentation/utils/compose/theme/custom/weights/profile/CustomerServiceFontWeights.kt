/*
 * Picks the customer service title and app version weights from the brand current at construction.
 * The theme extension returns the instance held in the profile weights.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class CustomerServiceFontWeights {
    private val brand = BrandManager.INSTANCE.currentBrand

    val customerServiceTitle: FontWeight
    val customerServiceAppVersion: FontWeight

    init {
        when (brand) {
            Brand.OldNavy -> {
                customerServiceTitle = FontWeight.Medium
                customerServiceAppVersion = FontWeight(325)
            }
            // Brand.GAP and Brand.Athleta share weights: a Medium (500) title and Normal (400)
            // version text.
            Brand.GAP, Brand.Athleta -> {
                customerServiceTitle = FontWeight.Medium
                customerServiceAppVersion = FontWeight.Normal
            }
            Brand.BananaRepublic -> {
                // Brand.BananaRepublic uses SemiBold (600) for the title and 350, lighter than
                // normal, for the version.
                customerServiceTitle = FontWeight.SemiBold
                customerServiceAppVersion = FontWeight(350)
            }
        }
    }
}

val CustomVelmedexTheme.customerServiceFontWeights: CustomerServiceFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.customerServiceFontWeights
