/*
 * OS details for validation; osName defaults to ANDROID, so callers pass only osVersion.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class ValidationData(
    val osName: String = "ANDROID",
    val osVersion: String
)
