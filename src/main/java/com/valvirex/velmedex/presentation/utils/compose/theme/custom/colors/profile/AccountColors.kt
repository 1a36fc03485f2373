/*
 * Resolves the title, subtitle and icon-tint colors for account row options from the brand current
 * at construction, and fixes them as read-only values.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Blue62 as blue62
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76

class AccountColors {

    /**
     * Declared above init so that it is already set when the when reads it.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val rowOptionTitleColor: Color
    val rowOptionSubtitleColor: Color
    val rowOptionIconTintColor: Color

    init {
        // Each branch must assign all three vals because none has an initializer, so a new Brand
        // constant needs its own branch. Titles are black everywhere. Only the subtitle and icon
        // tint vary: Athleta tints icons blue62 and every other brand uses black.
        when (brand) {
            Brand.BananaRepublic -> {
                rowOptionTitleColor = black
                rowOptionSubtitleColor = blackAlpha55
                rowOptionIconTintColor = black
            }
            Brand.Athleta -> {
                rowOptionTitleColor = black
                rowOptionSubtitleColor = gray75
                rowOptionIconTintColor = blue62
            }
            Brand.GAP -> {
                rowOptionTitleColor = black
                rowOptionSubtitleColor = gray76
                rowOptionIconTintColor = black
            }
            Brand.OldNavy -> {
                rowOptionTitleColor = black
                rowOptionSubtitleColor = gray75
                rowOptionIconTintColor = black
            }
        }
    }
}
