package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import androidx.annotation.Keep

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

/**
 * accountId is the only optional field; every other value must be supplied.
 */
@Keep
data class OpenBarclaysFlowModel(
    val cardId: String,
    val isAutomaticPaymentsEnabled: Boolean,
    val environment: BarclaysEnvironment,
    val sessionId: String,
    val authToken: String,
    val accountId: String? = null,
    val currentBrandPrefix: String,
    val brandMarketHeader: String
)
