/*
 * Models the loyalty header as exactly one of four states: a loading shimmer, a sign-in prompt, a
 * welcome-back message or a per-user greeting.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderMessageUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderUserUiModel

sealed class AccountLoyaltyHeaderUiState {
    /**
     * Every state must supply this value, so the header image can be read the same way whatever
     * the current state is.
     */
    abstract val headerImageResource: Int

    data class ShimmerLoading(override val headerImageResource: Int) : AccountLoyaltyHeaderUiState()

    data class ShowWelcomeSignIn(
        val headerSignIn: HeaderMessageUiModel,
        override val headerImageResource: Int,
    ) : AccountLoyaltyHeaderUiState()

    data class ShowWelcomeBack(
        val headerWelcomeBack: HeaderMessageUiModel,
        override val headerImageResource: Int,
    ) : AccountLoyaltyHeaderUiState()

    data class ShowWelcomeUser(
        val headerUserUiModel: HeaderUserUiModel,
        override val headerImageResource: Int,
    ) : AccountLoyaltyHeaderUiState()
}
