/*
 * Pairs an optional wallet, null by default, with a non-null card model that defaults to a freshly
 * constructed instance.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel

@Keep
data class WalletInformation(
    val wallet: Wallet? = null,
    val barclaysCardsModel: BarclaysCardsModel = BarclaysCardsModel()
)
