/*
 * Picks the membership info banner's colors for the brand that is current when an instance is
 * built, so each object holds one fixed palette.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue62 as blue62
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.White as white

class MembershipColors {
    /**
     * Read only once, at construction. If the current brand changes later, this instance keeps its
     * old colors until a new one is created.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand
    val customerInfoBannerBackgroundColor: Color
    val greetingInfoBannerColor: Color
    val customerDescriptionInfoBannerColor: Color
    val customerDescriptionIconInfoBannerColor: Color

    init {
        // The four properties are vals assigned only here, so every branch must set each one. A
        // brand with no branch would leave them unassigned and fail to compile.
        when (brand) {
            Brand.GAP -> {
                customerInfoBannerBackgroundColor = black
                greetingInfoBannerColor = white
                customerDescriptionInfoBannerColor = white
                customerDescriptionIconInfoBannerColor = white
            }

            Brand.BananaRepublic -> {
                customerInfoBannerBackgroundColor = black
                greetingInfoBannerColor = white
                customerDescriptionInfoBannerColor = white
                customerDescriptionIconInfoBannerColor = white
            }

            Brand.Athleta -> {
                // Only the banner background differs by brand. The greeting, description text and
                // icon colors are white for all four brands.
                customerInfoBannerBackgroundColor = blue62
                greetingInfoBannerColor = white
                customerDescriptionInfoBannerColor = white
                customerDescriptionIconInfoBannerColor = white
            }

            Brand.OldNavy -> {
                customerInfoBannerBackgroundColor = blue64
                greetingInfoBannerColor = white
                customerDescriptionInfoBannerColor = white
                customerDescriptionIconInfoBannerColor = white
            }
        }
    }
}
