/*
 * Maps an optional brand to card icon and name string resources, and a tier string to a subtitle,
 * then formats that subtitle with the brand name read through a weakly held context.
 */
package wallet3

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.getFormattedStringOrEmpty
import extensions.getStringOrEmpty

class BrandCardResolver(context: Context) {

    /**
     * Held weakly so this resolver does not keep the context alive.
     */
    private val contextRef = WeakReference(context)

    private fun resolveBrandName(brand: Brand?): String {
        val nameRes = getBrandNameRes(brand)
        return contextRef.getStringOrEmpty(nameRes)
    }

    fun getBrandIcon(brand: Brand?): Int {
        return when (brand) {
            Brand.OldNavy -> R.drawable.ic_credit_card_on
            Brand.BananaRepublic -> R.drawable.ic_credit_card_br
            Brand.Athleta -> R.drawable.ic_credit_card_at
            else -> R.drawable.ic_credit_card_gap
        }
    }

    fun getBrandNameRes(brand: Brand?): Int {
        return when (brand) {
            Brand.OldNavy -> R.string.brand_name_indefinite_old_navy
            Brand.BananaRepublic -> R.string.brand_name_indefinite_banana_republic
            Brand.Athleta -> R.string.brand_name_indefinite_athleta
            else -> R.string.brand_name_indefinite_gap
        }
    }

    /**
     * Only the first brand and the default case have reward-specific strings; the other two reuse
     * their plain name ids.
     */
    fun getBrandRewardNameRes(brand: Brand?): Int {
        return when (brand) {
            Brand.OldNavy -> R.string.brand_name_indefinite_old_navy_reward
            Brand.BananaRepublic -> R.string.brand_name_indefinite_banana_republic
            Brand.Athleta -> R.string.brand_name_indefinite_athleta
            else -> R.string.brand_name_indefinite_gap_reward
        }
    }

    /**
     * Matching is exact and case-sensitive, so "icon" or null gets the core subtitle.
     */
    fun getTierSubtitleRes(tier: String?): Int {
        return when (tier) {
            "ENTHUSIAST", "ICON" -> {
                R.string.text_wallet_earn_more_points_subtitle_enthusiast_icon_and_no_card
            }
            else -> {
                R.string.text_wallet_earn_more_points_subtitle_core_and_no_card
            }
        }
    }

    /**
     * Example: tier "ICON" and a null brand give the higher-tier subtitle filled with the default
     * brand name.
     */
    fun formatWalletTierMessage(tier: String?, brand: Brand?): String {
        val textId = getTierSubtitleRes(tier)
        val brandName = resolveBrandName(brand)
        return contextRef.getFormattedStringOrEmpty(textId, brandName)
    }

    /**
     * True only when both flags are false.
     */
    fun canShowOffer(isCardHolder: Boolean, barclaysOfferDisabled: Boolean) =
        isCardHolder.not() && barclaysOfferDisabled.not()
}
