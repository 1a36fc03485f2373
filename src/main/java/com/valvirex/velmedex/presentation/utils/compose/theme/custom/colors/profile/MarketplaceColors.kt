/*
 * Mixes fixed and brand-dependent marketplace colors. The header alpha, markdown description and
 * legal-terms colors are the same for every brand. Badge text, badge background and snackbar
 * background come from a when over the brand read at construction.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.GrayAlpha80 as grayAlpha80
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2Alpha80 as whiteF2Alpha80

class MarketplaceColors {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * Color.Unspecified is Compose's marker for no color set, and it is the same for every brand.
     */
    val headerBackgroundAlphaColor: Color = Color.Unspecified
    val markdownDescriptionColor: Color = black
    val markdownLegalTermsColor: Color = gray66
    val badgeTextColor: Color
    val badgeBackgroundColor: Color
    val snackbarBackgroundColor: Color

    init {
        // Only the last three vals are assigned here, because the first three already have
        // initializers and cannot be reassigned. Badge text contrasts with its background: white
        // on grayAlpha80 or blue64, black on white or whiteF2Alpha80.
        when (brand) {
            Brand.Athleta -> {
                badgeTextColor = white
                badgeBackgroundColor = grayAlpha80
                snackbarBackgroundColor = black
            }
            Brand.GAP -> {
                badgeTextColor = black
                badgeBackgroundColor = white
                snackbarBackgroundColor = gray33
            }
            Brand.OldNavy -> {
                badgeTextColor = white
                badgeBackgroundColor = blue64
                snackbarBackgroundColor = gray33
            }
            Brand.BananaRepublic -> {
                badgeTextColor = black
                badgeBackgroundColor = whiteF2Alpha80
                snackbarBackgroundColor = black
            }
        }
    }
}
