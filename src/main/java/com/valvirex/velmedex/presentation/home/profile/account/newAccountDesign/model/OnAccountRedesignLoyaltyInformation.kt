/*
 * Models the account screen's loyalty section as a closed set of variants with fixed ids 0 to 4;
 * the aggregate variant bundles the card models, and Idle carries no data.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import android.text.Spannable
import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues

/**
 * The id comes from each subclass, not each instance, so every value of one variant shares it.
 */
sealed class OnAccountRedesignLoyaltyInformation(val id: Int) {

    /**
     * Points info is required; the tier tracker and bonus cash list may be null.
     */
    @Keep
    data class AccountRedesignLoyaltyUiModel(
        val redesignPointsUiInfo: AccountRedesignPointsUiInfo,
        val redesignTierTrackerUiInfo: AccountRedesignTierTrackerUiInfo?,
        val redesignBonusCashUiInfo: List<AccountRedesignBonusCashUiInfo>?
    ) : OnAccountRedesignLoyaltyInformation(0)

    @Keep
    data class AccountRedesignPointsUiInfo(
        val title: String,
        val points: String,
        val value: String,
        val stepOne: LoyaltyStep,
        val stepTwo: LoyaltyStep,
        val stepThree: LoyaltyStep,
        val progress: ProgressBarValues
    ) : OnAccountRedesignLoyaltyInformation(1)

    @Keep
    data class AccountRedesignTierTrackerUiInfo(
        val tierTitle: String,
        val tierDescription: String,
        val tierCallToAction: CharSequence,
        val tierProgress: GoalSpendProgress
    ) : OnAccountRedesignLoyaltyInformation(2)

    /**
     * promoCodeWithTitle and showDetails are mutable constructor properties, so changing them
     * after creation changes equals and hashCode for this instance.
     */
    @Keep
    data class AccountRedesignBonusCashUiInfo(
        val title: String,
        val description: String,
        val callToAction: CharSequence,
        val barCode: String,
        val promoCode: String,
        var promoCodeWithTitle: Spannable? = null,
        var showDetails: Boolean
    ) : OnAccountRedesignLoyaltyInformation(3)

    @Keep
    data object Idle : OnAccountRedesignLoyaltyInformation(4)
}
