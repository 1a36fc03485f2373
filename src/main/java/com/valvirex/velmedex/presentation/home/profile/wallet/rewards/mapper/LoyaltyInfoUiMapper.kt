/*
 * Holds one wallet and derives loyalty-card values from it: points, tier name, progress, color and
 * spend toward the next tier. init must be called before the getters return real data. Until then,
 * and after onDestroy clears the wallet, every getter falls back to a default such as zero, one,
 * an empty string or a zero spend progress. Tier names and colors are resolved through a weakly
 * held context, so they become null or zero once that context is gone.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColor
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.GoalSpendProgress
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.LoyaltyTierUI
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.lang.ref.WeakReference
import kotlin.math.floor

class LoyaltyInfoUiMapper(
    private val walletSegmentationHelper: WalletSegmentationHelper,
    context: Context
) {

    /**
     * Set by init and cleared by onDestroy. Every getter reads it on each call, so results always
     * reflect the last wallet passed in.
     */
    private var wallet: Wallet? = null

    private val contextRef = WeakReference(context)

    fun init(wallet: Wallet) {
        this.wallet = wallet
    }

    fun getActivePointsInt(): Int {
        return wallet?.mtl?.points?.activePoints ?: DEFAULT_ZERO
    }

    /**
     * Returns the active points as a formatted string.
     *
     * @return The active points formatted as a string.
     */
    fun getActivePointsAmount(): String {
        return floor(wallet?.mtl?.tierStatus?.activePointsAmount.orZero()).dollarFormatNoFloat()
    }

    /**
     * Floors the tier-status amount and returns it, except that a floored zero becomes one. For
     * example, 0.4 floors to 0.0 and returns 1, while 7.9 returns 7.
     */
    fun getValidActivePointsAmount(): Int {
        val valueToCheck = floor(wallet?.mtl?.tierStatus?.activePointsAmount.orZero())
        return if (valueToCheck != DEFAULT_REWARDS) {
            valueToCheck.toInt() }
        else {
            DEFAULT_ONE
        }
    }

    /**
     * Retrieves the current loyalty tier UI based on the wallet's tier status.
     *
     * @return The [LoyaltyTierUI] object representing the current loyalty tier UI, or null if not found.
     */
    private fun getCurrentLoyaltyTierUi(): LoyaltyTierUI? {
        val currentTier = wallet?.mtl?.tierStatus?.tier
        return walletSegmentationHelper.getLoyaltyTier(currentTier)
    }

    fun getCurrentLoyaltyTierName(): String? {
        return contextRef.get()?.let { context ->
            getCurrentLoyaltyTierUi()?.tierName?.let { resId ->
                context.getString(resId)
            }
        }

    }

    /**
     * Calculates the floored points based on the active points and incremental value.
     *
     * @return The floored points as an integer.
     */
    fun calculateFlooredPoints(): Int {
        // Starts at one so that a missing wallet or loyalty section also yields one.
        var flooredPoints = DEFAULT_ONE
        wallet?.mtl?.let {
            val activePoints = it.points.activePoints
            val incrementalPoints = it.points.incrementalValue
            // Rounds active points down to a multiple of the incremental value but never below one
            // step. With a step of 100, 250 gives 200 and 40 gives 100. A zero step gives one,
            // which also avoids a modulo by zero.
            flooredPoints = when {
                incrementalPoints == DEFAULT_ZERO -> DEFAULT_ONE
                activePoints < incrementalPoints -> incrementalPoints
                else -> activePoints - (activePoints % incrementalPoints)
            }
        }
        return flooredPoints
    }

    /**
     * Returns the color to be used for displaying points based on the incremental value and active points.
     *
     * @return The color as an integer.
     */
    fun getColorPoints(): Int {
        // With no loyalty data the step defaults to 100 and the points to zero, so the primary
        // color is chosen.
        val incrementalValue = wallet?.mtl?.points?.incrementalValue ?: DEFAULT_POINTS_INCREMENTAL_VALUE
        val activePoints = wallet?.mtl?.points?.activePoints.orZero()
        // Only points strictly above one step use white, so points equal to the step still get the
        // primary color. Either branch returns 0 when the context is gone.
        return if (activePoints > incrementalValue) {
            contextRef.getColor(R.color.white_color) ?: 0
        } else {
            contextRef.getColor(R.color.primary_color) ?: 0
        }
    }

    /**
     * Returns the incremental value for points, or [DEFAULT_ONE] if it is not available.
     *
     * @return The incremental value as an integer.
     */
    fun getIncrementalValue(): Int {
        return wallet?.mtl?.points?.incrementalValue ?: DEFAULT_ONE
    }

    /**
     * Calculates the loyalty level and returns the corresponding progress value.
     *
     * @return The progress for the loyalty level as an integer.
     */
    fun getProgressLoyaltyLoyalty(): Int {
        val activePoints = wallet?.mtl?.points?.activePoints ?: DEFAULT_ZERO
        val incrementalValue = wallet?.mtl?.points?.incrementalValue ?: DEFAULT_ONE
        // Guards the modulo and the divisions below against a zero step.
        if (incrementalValue == DEFAULT_ZERO) return DEFAULT_ONE
        val noResidue = activePoints % incrementalValue
        // Up to one step, progress runs from 0 to 25 in proportion to the points. Beyond that,
        // only the remainder within the current step is scaled and 25 is added. With a step of
        // 100, 50 gives 12, 100 gives 25, 150 gives 37, and 200 drops back to 25.
        return when {
            activePoints <= incrementalValue -> activePoints * TWENTY_FIVE / incrementalValue
            else -> noResidue * TWENTY_FIVE / incrementalValue + TWENTY_FIVE
        }
    }

    /**
     * Retrieves the amount needed to spend to reach the next loyalty tier.
     *
     * @return The goal spend to the next tier as a formatted string.
     */
    fun getSpendToHigherTier(): String {
        // Returns an empty string when there is no tier tracker or no goal spend.
        return wallet?.mtl?.tierTracker?.goalSpendToHigherTier?.dollarFormatNoFloat() ?: ""
    }

    /**
     * Retrieves the name of the higher loyalty tier.
     *
     * @return The higher tier name as a string.
     */
    fun getHigherTierName(): String {
        return wallet?.mtl?.tierTracker?.higherTier ?: ""
    }

    /**
     * Retrieves the current progress of the goal spend.
     *
     * @return The GoalSpendProgress object containing the current spend and goal spend values.
     */
    fun getGoalSpendProgress(): GoalSpendProgress {
        val currentSpend = wallet?.mtl?.tierTracker?.currentSpend.orZero()
        val goalSpend = wallet?.mtl?.tierTracker?.goalSpend.orZero()
        return GoalSpendProgress(currentSpend, goalSpend)
    }

    /**
     * Drops the wallet so later getter calls return their defaults until init is called again.
     */
    fun onDestroy() {
        wallet = null
    }

    companion object {
        const val DEFAULT_REWARDS = 0.0
        const val DEFAULT_ZERO = 0
        const val DEFAULT_ONE = 1
    }
}

private const val TWENTY_FIVE = 25

private const val DEFAULT_POINTS_INCREMENTAL_VALUE = 100
