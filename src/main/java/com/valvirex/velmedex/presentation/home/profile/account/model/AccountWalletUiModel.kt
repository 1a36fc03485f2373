/*
 * Sealed set of account wallet rows, each with a fixed id: 1 for the sign-in row, which carries a
 * deep-link navigation status and card styling, and 2 for a row that wraps one wallet card item.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.home.shared.WalletItem

private const val BARCLAYS_SIGN_IN_ID = 1
private const val BARCLAYS_CARD_ID = 2

sealed class AccountWalletUiModel(val id: Int) {
    data class BarclaysSignIn(
        val onBarclaysDeepLinkNavStatus: OnBarclaysDeepLinkNavStatus,
        val cardUiModel: CardUiModel
    ) : AccountWalletUiModel(
        id = BARCLAYS_SIGN_IN_ID
    )

    data class BarclaysCardUiModel(val card: WalletItem.BarclaysCardItem) : AccountWalletUiModel(
        id = BARCLAYS_CARD_ID
    )
}
