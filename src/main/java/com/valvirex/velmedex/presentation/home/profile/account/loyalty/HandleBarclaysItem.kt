/*
 * Routes a tapped wallet item: a sign-in item starts sign-in, a card item opens the card flow, and
 * any other item is ignored.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel

/**
 * Método responsável por lidar com a navegação do card do Barclays
 */
internal suspend fun AccountLoyaltyViewModel.handleBarclaysItem(
    firstItem: AccountWalletUiModel
) {
    when (firstItem) {
        is AccountWalletUiModel.BarclaysSignIn -> getBarclaysSignIn()
        is AccountWalletUiModel.BarclaysCardUiModel -> {
            // The first argument is fixed at 12 here, while the dispatcher passes the event's
            // cardId.
            navigationToBarclaysFlow(12, firstItem.card)
        }
        else -> {
            // other wallet items need no action
        }
    }
}
