/*
 * Holds the provisioning reply as a data list of response entries.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardProvisioningResponse (
    val data: List<CardProvisioningDataResponse>
)
