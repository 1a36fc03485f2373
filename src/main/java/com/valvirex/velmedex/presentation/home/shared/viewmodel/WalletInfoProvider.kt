/*
 * Defines a contract for exposing wallet information as observable LiveData that callers can
 * subscribe to.
 */
package com.valvirex.velmedex.presentation.home.shared.viewmodel

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.presentation.home.profile.wallet.model.WalletInformation

interface WalletInfoProvider {
    val onWalletInfoRetrieved: LiveData<WalletInformation>
}
