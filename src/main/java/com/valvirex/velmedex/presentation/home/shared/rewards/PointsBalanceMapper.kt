/*
 * Builds the PointsBalance model from the wallet's active MTL points and a list of conversion
 * options, plus a title, active and inactive color state lists and a learn-more link.
 * getPointAmounts writes a label onto each conversion item in place and returns the same list, so
 * the caller's items are changed too. Colors and strings are resolved through the weakly held
 * Context and may be null or empty once it is gone.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getClickableSpannableWithoutUnderline
import com.valvirex.velmedex.presentation.home.shared.rewards.model.PointsBalance
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import java.lang.ref.WeakReference

class PointsBalanceMapper(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getPointsBalance(
        wallet: Wallet,
        pointsConversionList: ConversionListItems,
        aboutOrganizationsUrl: String? = null,
        viewUrlAction: ((String) -> Unit)? = null
    ): PointsBalance = PointsBalance(
        selectedOrganization = contextRef.get()?.getString(R.string.text_donations_select_organization) ?: "",
        pointsTotal = wallet.mtl.points.activePoints,
        pointAmounts = getPointAmounts(pointsConversionList),
        activeColor = getActiveColor()?.let { ColorStateList.valueOf(it) },
        inactiveColor = getInactiveColor()?.let { ColorStateList.valueOf(it) },
        learnMore = contextRef.get().getClickableSpannableWithoutUnderline(
            R.string.text_wallet_rewards_donation_learn_about_organizations,
            callback = {
                if (!aboutOrganizationsUrl.isNullOrBlank() && viewUrlAction != null) {
                    // The link only acts when the URL is non-blank and an action was supplied;
                    // otherwise a tap is ignored.
                    viewUrlAction.invoke(aboutOrganizationsUrl)
                }
            }
        )
    )

    /**
     * Overwrites each item's label, so calling it again just rewrites the same text. The localized
     * format receives the amount as whole dollars and the points with thousands grouping. An empty
     * list is returned unchanged.
     */
    private fun getPointAmounts(conversionListResponse: ConversionListItems): List<PointsConversionItem> {
        val conversionItemFormat = getStringOrEmpty(contextRef, R.string.loyalty_points_conversion_item)

        conversionListResponse.forEach { item ->
            item.label = String.format(
                conversionItemFormat,
                item.amount.dollarFormatNoFloat(),
                item.points.thousandsFormat()
            )
        }

        return conversionListResponse
    }

    private fun getActiveColor(): Int? {
        // getColor takes the weak reference and yields a nullable color value, which
        // getPointsBalance wraps only when it is present.
        return contextRef.getColor(R.color.dark_gray)
    }

    private fun getInactiveColor(): Int? {
        return contextRef.getColor(R.color.inactive_color)
    }
}
