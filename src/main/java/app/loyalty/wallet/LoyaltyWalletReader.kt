/*
 * Holds a single Wallet and derives loyalty display values from its points, tier status, tier
 * tracker and user name. Every getter reads the stored wallet at call time, so setWallet must be
 * called first. Until then, getters return defaults such as 0, 1, an empty string or a null tier.
 * The Context is held weakly and used only for color and string lookups. Mapping the raw tier to a
 * LoyaltyTier is done by the WalletTotalCalculator.
 */
package app.loyalty.wallet

import android.content.Context
import extensions.WeakContextUtils
import app.ext.formatCurrencyNoDecimals
import app.ext.formatWholeCurrency
import app.ext.orZeroDouble
import app.ext.orZeroInt
import app.wallet4.WalletTotalCalculator
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.GoalSpendProgress
import com.paypal.pyplcheckout.R
import wallet3.LoyaltyTier
import java.lang.ref.WeakReference

class LoyaltyWalletReader(
    private val walletSegmentationHelper: WalletTotalCalculator,
    context: Context
) {

    private var wallet: Wallet? = null
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Rounds active points down to a multiple of incrementalValue, but never returns less than one
     * increment. With an increment of 100, 40 points gives 100 and 250 points gives 200. Without a
     * wallet or mtl data the result is 1.
     */
    fun getRewardThreshold(): Int {
        wallet?.mtl?.let {
            val activePoints = it.points.activePoints
            val incrementalValue = it.points.incrementalValue
            return if (activePoints < incrementalValue) {
                incrementalValue
            } else {
                activePoints - (activePoints % incrementalValue)
            }
        }
        return 1
    }

    /**
     * Floors the amount before formatting, so 123.9 is formatted from 123.0. A missing amount is
     * treated as 0.
     */
    fun getActivePointsText(): String = Math.floor(
        wallet?.mtl?.tierStatus?.activePointsAmount.orZeroDouble()
    ).formatCurrencyNoDecimals()

    fun getActivePoints2(): Int = wallet?.mtl?.points?.activePoints ?: 0

    /**
     * White is used only when points strictly exceed the threshold, which defaults to 100 when
     * absent. The result is 0 if the color cannot be resolved, for example after the Context is
     * gone.
     */
    fun getPointsTextColor(): Int {
        val threshold = wallet?.mtl?.points?.incrementalValue ?: 100
        val currentPoints = wallet?.mtl?.points?.activePoints.orZeroInt()
        return if (currentPoints > threshold)
            WeakContextUtils.getColorOrNull(contextRef, R.color.white_color) ?: 0
        else
            WeakContextUtils.getColorOrNull(contextRef, com.valvirex.mobile.bananarepublic.R.color.primary_color) ?: 0

    }

    /**
     * Returns null when the Context has been collected or the tier cannot be resolved.
     */
    fun getTierName(): String? =
        contextRef.get()?.let { context ->
            getTier()?.let { context.getString(it.getTierName()) }
        }

    fun getTier(): LoyaltyTier? {
        val tierResponse = wallet?.mtl?.tierStatus?.tier
        return walletSegmentationHelper.toLoyaltyTier(tierResponse)
    }

    /**
     * Any missing tracker value becomes 0.
     */
    fun getGoalSpendProgress(): GoalSpendProgress {
        val current =
            wallet?.mtl?.tierTracker?.currentSpend?.orZeroInt()
                ?: 0
        val goal =
            wallet?.mtl?.tierTracker?.goalSpend?.orZeroInt()
                ?: 0
        return GoalSpendProgress(
            current = current,
            goal = goal
        )
    }

    fun getHigherTier(): String = wallet?.mtl?.tierTracker?.higherTier ?: ""

    fun getIncrementalValue2(): Int = wallet?.mtl?.points?.incrementalValue ?: 1

    /**
     * Each part is trimmed and then the joined string is trimmed again. A missing last name yields
     * just the first name, and no user yields an empty string.
     */
    fun getFullName(): String {
        val (firstName, lastName) = wallet?.user?.let {
            Pair(
                it.firstName?.trim().orEmpty(),
                it.lastName?.trim().orEmpty()
            )
        } ?: Pair("", "")


        return "$firstName $lastName".trim()
    }

    /**
     * Up to one increment maps to 0–25; above that, the result is 25 plus the remainder's share of
     * 25, using truncating integer division. With an increment of 100: 50 gives 12, 100 gives 25,
     * 150 gives 37, and 200 gives 25 again because the remainder is 0.
     */
    fun getProgressPercent(): Int {
        var progress: Int = 0

        val activePoints = wallet?.mtl?.points?.activePoints ?: 0
        val incrementalValue = wallet?.mtl?.points?.incrementalValue ?: 1

        if (activePoints <= incrementalValue) {
            progress = activePoints * 25 / incrementalValue
        } else {
            progress =
                25 + ((activePoints % incrementalValue) * 25 / incrementalValue)
        }
        return progress
    }

    fun getGoalSpendToHigherTierText(): String =
        wallet?.mtl?.tierTracker?.goalSpendToHigherTier?.formatWholeCurrency() ?: ""


    /**
     * Returns the floored amount, or 1 when it floors to 0, which includes a null amount. So 0.7
     * gives 1 and 12.9 gives 12.
     */
    fun getActivePointsAmount(): Int {
        val activePoints = wallet?.mtl?.tierStatus?.activePointsAmount
        val value = Math.floor(activePoints.orZeroDouble())
        if (value != 0.0) {
            return value.toInt()
        } else {
            return 1
        }
    }

    fun setWallet(wallet: Wallet) {
        this.wallet = wallet
    }

    companion object
}
