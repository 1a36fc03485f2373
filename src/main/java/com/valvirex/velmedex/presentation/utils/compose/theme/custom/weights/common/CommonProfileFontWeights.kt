/*
 * Chooses the profile dropdown text weight from the brand current at construction: weight 350 for
 * Brand.BananaRepublic and FontWeight.Normal (400) for every other brand.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.common

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class CommonProfileFontWeights {

    private val brand = BrandManager.INSTANCE.currentBrand

    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight = FontWeight.Normal

    val dropdownTextWeight: FontWeight

    init {
        when (brand) {
            // Three brands share one branch. A new Brand value must be added here or given its own
            // branch so that dropdownTextWeight gets assigned.
            Brand.OldNavy,
            Brand.GAP,
            Brand.Athleta
            -> {
                dropdownTextWeight = normalFontWeight
            }
            Brand.BananaRepublic -> {
                dropdownTextWeight = fontWeightW350
            }
        }
    }
}

/**
 * Reads the instance through the theme's profile weights instead of creating one.
 */
val CustomVelmedexTheme.commonProfileFontWeights: CommonProfileFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.commonProfileFontWeights
