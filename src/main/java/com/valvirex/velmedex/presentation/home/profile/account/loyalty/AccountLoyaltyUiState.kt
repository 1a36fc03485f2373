/*
 * Defines the screen's UI states; Idle carries the option list, empty by default.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption

sealed class AccountLoyaltyUiState {
    data class Idle(val options: List<AccountLoyaltyOption> = listOf()) : AccountLoyaltyUiState()

}
