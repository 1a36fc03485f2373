/*
 * Defines the results a reward-points flow can report. A removal result carries the removed
 * conversion item, an Int message and a wallet flag. Error and success results sit in a nested
 * sealed family and share a String message.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards.model

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.common.utils.domain.Error

sealed class RewardPointsState {

    /**
     * The message here is an Int, unlike the String message of the nested states. fromWallet is
     * false unless the caller sets it.
     */
    data class OnRemoveRewardPointsSuccess(
        val removedPoints: PointsConversionItem?,
        val message: Int,
        val fromWallet: Boolean = false
    ) : RewardPointsState()


    /**
     * The shared open message lets a caller read the text without first telling error from
     * success.
     */
    sealed class RewardPointsStateWithMessage(open val message: String) : RewardPointsState() {
        data class OnRewardPointsError(
            override val message: String,
            val error: Error? = null,
        ) : RewardPointsStateWithMessage(message)

        data class OnRewardPointsSuccess(
            override val message: String,
            val model: MyBagUIContentsModel? = null,
        ) : RewardPointsStateWithMessage(message)
    }
}
