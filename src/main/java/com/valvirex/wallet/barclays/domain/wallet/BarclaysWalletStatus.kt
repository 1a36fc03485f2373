/*
 * Three wallet states: not ready, no active wallet, and ready.
 */
package com.valvirex.wallet.barclays.domain.wallet

import androidx.annotation.Keep

@Keep
enum class BarclaysWalletStatus {
    NOT_READY, NO_ACTIVE_WALLET, READY
}
