/*
 * Supplies the brand-dependent weights for the membership info banner, fixed at construction from
 * the brand current then. Every brand gets Normal (400), except the Banana Republic customer
 * description, which uses the lighter custom weight 350.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class MembershipFontWeights {
    private val brand = BrandManager.INSTANCE.currentBrand

    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight = FontWeight.Normal

    val greetingInfoBannerWeight: FontWeight
    val customerDescriptionIconInfoBannerWeight: FontWeight

    init {
        // Both vals are set only here, so the when must cover every Brand value for the class to
        // compile.
        when (brand) {
            Brand.GAP -> {
                greetingInfoBannerWeight = normalFontWeight
                customerDescriptionIconInfoBannerWeight = normalFontWeight
            }
            Brand.OldNavy -> {
                greetingInfoBannerWeight = normalFontWeight
                customerDescriptionIconInfoBannerWeight = normalFontWeight
            }
            Brand.Athleta -> {
                greetingInfoBannerWeight = normalFontWeight
                customerDescriptionIconInfoBannerWeight = normalFontWeight
            }
            Brand.BananaRepublic -> {
                greetingInfoBannerWeight = normalFontWeight
                customerDescriptionIconInfoBannerWeight = fontWeightW350
            }
        }
    }
}
