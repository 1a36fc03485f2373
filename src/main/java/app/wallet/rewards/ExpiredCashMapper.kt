/*
 * Builds expired-cash items for the wallet rewards screen from offers whose burn end date
 * isBurnEndDateValid rejects. Each remaining offer becomes one item. Its title shows the discount
 * points as currency, and its comment names the cash type and the expiry date.
 */
package app.wallet.rewards

import android.content.Context
import app.ext.formatCurrency
import app.ext.formatDate
import app.ext.parseDate
import app.wallet.util.isBurnEndDateValid
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.util.Date
import extensions.getFormattedStringOrEmpty

class ExpiredCashMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * Formats a date as two-digit day, month and year separated by slashes.
     */
    private fun Date.format() = formatDate("dd/MM/yy")

    /**
     * filterNot keeps only offers for which isBurnEndDateValid returns false. An empty list yields
     * an empty result.
     */
    fun createExpiredItems(
        offers: List<OffersWallet>
    ): List<MyRewardsEarnAndRedeemItem.ExpiredCashItem> = offers
        .filterNot { it.burnEndDate.isBurnEndDateValid() }
        .map { offer ->
            val expiredDate = offer.burnEndDate.parseDate("yyyy/MM/dd") ?: Date()

            // Brand "3" gets its own cash label, every other brand the default one
            val cashType = if (offer.brand == "1") {
                "ShopCash"
            } else if (offer.brand == "3")
                "Super Cash" else "ShopCash"

            // expiredDate comes from parsing the burn end date as year/month/day; if parsing
            // returns null, the current date is shown instead. totalPoints is the discount points
            // converted with toInt().
            MyRewardsEarnAndRedeemItem.ExpiredCashItem(
                title = contextRef.getFormattedStringOrEmpty(
                    R.string.text_wallet_rewards_convert_tap_to_convert,
                    offer.discountPoints.formatCurrency()
                ),
                comment = contextRef.getFormattedStringOrEmpty(
                    R.string.text_wallet_rewards_convert_expiration_date,
                    cashType,
                    expiredDate.format()
                ),
                code = offer.promotionCode,
                barcode = offer.barCode,
                totalPoints = offer.discountPoints.toInt()
            )
        }
}
