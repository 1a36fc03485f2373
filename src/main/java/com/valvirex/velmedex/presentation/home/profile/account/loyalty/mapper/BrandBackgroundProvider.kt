/*
 * Picks per-brand backgrounds for the rewards marketplace and member perks sections, returning
 * either a drawable resource or a flat color. It holds no state, so one instance can serve any
 * brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground
import com.valvirex.velmedex.presentation.utils.compose.Blue62 as blue62
import com.valvirex.velmedex.presentation.utils.compose.Brown2A as brown2A

class BrandBackgroundProvider {

    /**
     * Athleta is the only brand drawn here with a color instead of an image. Neither when has an
     * else, so every Brand needs a branch in both.
     */
    fun marketplaceBackgroundIdentifier(brand: Brand): UiBackground = when (brand) {
        Brand.BananaRepublic -> UiBackground.FromResource(R.drawable.background_image_rewards_marketplace_br)
        Brand.GAP -> UiBackground.FromResource(R.drawable.background_image_rewards_marketplace_gap)
        Brand.OldNavy -> UiBackground.FromResource(R.drawable.background_image_rewards_marketplace_on)
        Brand.Athleta -> UiBackground.FromColor(blue62)
    }

    /**
     * Banana Republic and Athleta use colors here, while GAP and Old Navy use images.
     */
    fun memberPerksBackgroundIdentifier(brand: Brand): UiBackground = when (brand) {
        Brand.BananaRepublic -> UiBackground.FromColor(brown2A)
        Brand.GAP -> UiBackground.FromResource(R.drawable.background_image_member_perks_gap)
        Brand.OldNavy -> UiBackground.FromResource(R.drawable.background_image_member_perks_on)
        Brand.Athleta -> UiBackground.FromColor(blue62)
    }
}
