/*
 * Wraps EligibilityStatusData under one top-level data field, like the provisioning request.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class EligibilityStatusRequest(
    val data: EligibilityStatusData
)
