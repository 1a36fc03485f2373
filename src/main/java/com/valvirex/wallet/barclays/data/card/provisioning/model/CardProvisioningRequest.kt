/*
 * Wraps a CardProvisioningData payload under one top-level data field.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardProvisioningRequest(
    val data: CardProvisioningData
)
