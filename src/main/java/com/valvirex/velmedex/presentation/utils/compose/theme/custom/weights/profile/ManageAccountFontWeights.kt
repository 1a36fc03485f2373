/*
 * Assigns the weights of the left and right texts in manage-account option rows from the brand
 * read at construction. The right text is FontWeight.Normal for every brand; only the left text
 * varies. The theme extension returns the instance kept in the profile weights.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class ManageAccountFontWeights {
    private val brand = BrandManager.INSTANCE.currentBrand
    /**
     * The helpers come after brand and before init, so all of them are set when the when block
     * runs.
     */
    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium

    val textLeftOptionWeight: FontWeight
    val textRightOptionWeight: FontWeight
    init {
        when (brand) {
            Brand.GAP -> {
                textLeftOptionWeight = mediumFontWeight
                textRightOptionWeight = normalFontWeight
            }
            Brand.OldNavy -> {
                textLeftOptionWeight = normalFontWeight
                textRightOptionWeight = normalFontWeight
            }
            Brand.Athleta -> {
                textLeftOptionWeight = normalFontWeight
                textRightOptionWeight = normalFontWeight
            }
            Brand.BananaRepublic -> {
                // 350 sits between Light (300) and Normal (400), which makes
                // Brand.BananaRepublic's left text lighter than its right text.
                textLeftOptionWeight = fontWeightW350
                textRightOptionWeight = normalFontWeight
            }
        }
    }
}

val CustomVelmedexTheme.manageAccountFontWeights: ManageAccountFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.manageAccountFontWeights
