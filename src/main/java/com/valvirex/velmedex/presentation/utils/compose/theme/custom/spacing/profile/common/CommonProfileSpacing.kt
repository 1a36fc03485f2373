/*
 * Supplies profile-wide letter spacings, chosen once from the current brand when the instance is
 * built. GAP and Banana Republic each use their own spacing constant for all three properties,
 * while Athleta and Old Navy use the unspecified constant. Because every property is a val, a
 * brand change needs a new instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.TextUnit

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing002sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing02sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacingUnspecified

@Stable
class CommonProfileSpacing {

    private val brand = BrandManager.INSTANCE.currentBrand

    val commonLetterSpacing: TextUnit

    val dropdownLetterSpacing: TextUnit

    val criticalButtonCopySpacing: TextUnit

    init {
        // Covers every Brand without else so each val is definitely assigned; a new brand needs
        // its own branch here before the class compiles.
        when(brand) {
            Brand.GAP -> {
                commonLetterSpacing = letterSpacing002sp
                dropdownLetterSpacing = letterSpacing002sp
                criticalButtonCopySpacing = letterSpacing002sp
            }
            Brand.BananaRepublic -> {
                commonLetterSpacing = letterSpacing02sp
                dropdownLetterSpacing = letterSpacing02sp
                criticalButtonCopySpacing = letterSpacing02sp
            }
            Brand.Athleta, Brand.OldNavy -> {
                commonLetterSpacing = letterSpacingUnspecified
                dropdownLetterSpacing = letterSpacingUnspecified
                criticalButtonCopySpacing = letterSpacingUnspecified
            }
        }

    }

}
