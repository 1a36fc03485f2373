/*
 * Holds the details sent to provision a card: account, device, OS, channel and wallet identifiers,
 * plus the same-named eligibilityToken from the eligibility response.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardProvisioningData(
    val accountId: String,
    val deviceName: String,
    val eligibilityToken: String,
    val osName: String,
    val osVersion: String,
    val sourceChannel: String,
    val walletId: String
)
