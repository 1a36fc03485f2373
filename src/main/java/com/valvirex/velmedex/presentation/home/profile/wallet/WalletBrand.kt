/*
 * Converts the app's Brand into its card brand id by way of CardBrand.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.framework.utils.Brand

internal fun Brand.getCurrentBrandCardId(): String {
    // The when is returned as a value with no else, so it must cover every Brand; adding a Brand
    // stops compilation until it is mapped here. Brand.OldNavy, for example, gives "3".
    return when (this) {
        Brand.BananaRepublic -> CardBrand.BANANA_REPUBLIC.brandCardId
        Brand.GAP -> CardBrand.GAP.brandCardId
        Brand.OldNavy -> CardBrand.OLD_NAVY.brandCardId
        Brand.Athleta -> CardBrand.ATHLETA.brandCardId
    }
}
