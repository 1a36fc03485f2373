/*
 * Chooses string and drawable resources for the wallet's credit card offer by brand and loyalty
 * tier, and builds the offer text by filling the tier-based template with the brand's card name,
 * reading both strings through a weakly held Context.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import java.lang.ref.WeakReference

class GapIncCardOfferingDetailsProvider(context: Context) {
    /**
     * Held weakly so this provider does not keep the Context alive; both string lookups go through
     * it.
     */
    private val contextRef = WeakReference(context)

    @StringRes
    fun getCardNameResource(brand: Brand?): Int {
        // Null or any brand other than the three listed falls back to the default name.
        return when (brand) {
            Brand.OldNavy -> R.string.brand_name_indefinite_old_navy
            Brand.BananaRepublic -> R.string.brand_name_indefinite_banana_republic
            Brand.Athleta -> R.string.brand_name_indefinite_athleta
            else -> R.string.brand_name_indefinite_gap
        }
    }

    @StringRes
    fun getEarnMorePointsBaseString(tier: String?): Int {
        // Exact, case-sensitive match: null, "CORE" or "icon" all get the core template.
        return if (tier == "ENTHUSIAST" || tier == "ICON") {
            R.string.text_wallet_earn_more_points_subtitle_enthusiast_icon_and_no_card
        } else {
            R.string.text_wallet_earn_more_points_subtitle_core_and_no_card
        }
    }

    @DrawableRes
    fun getCardImageDrawable(brand: Brand?): Int {
        return when (brand) {
            Brand.OldNavy -> R.drawable.ic_credit_card_on
            Brand.BananaRepublic -> R.drawable.ic_credit_card_br
            Brand.Athleta -> R.drawable.ic_credit_card_at
            else -> R.drawable.ic_credit_card_gap
        }
    }

    /**
     * The offer is shown only to non-holders, so false gives true.
     */
    fun shouldDisplayCardOffering(isCardHolder: Boolean): Boolean = isCardHolder.not()

    fun getCreditCardOfferDescWithBrandName(tier: String?, brand: Brand?): String =
        contextRef.getStringOrEmpty(
            getEarnMorePointsBaseString(tier),
            getCardName(brand)
        )

    private fun getCardName(brand: Brand?): String = contextRef.getStringOrEmpty(getCardNameResource(brand))
}
