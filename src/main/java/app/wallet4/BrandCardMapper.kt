/*
 * Turns a Brand into its BrandCard id string, e.g. Brand.GAP gives "1"; with no else branch, this
 * when must cover every Brand.
 */
package app.wallet4

import com.valvirex.velmedex.framework.utils.Brand

fun toBrandCardId(brand: Brand): String {
    return when (brand) {
        Brand.BananaRepublic -> BrandCard.BANANA_REPUBLIC.brandCardId
        Brand.GAP -> BrandCard.GAP.brandCardId
        Brand.OldNavy -> BrandCard.OLD_NAVY.brandCardId
        Brand.Athleta -> BrandCard.ATHLETA.brandCardId
    }
}
