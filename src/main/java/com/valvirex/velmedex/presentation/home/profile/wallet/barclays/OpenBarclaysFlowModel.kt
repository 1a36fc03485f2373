package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import androidx.annotation.Keep

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

/**
 * accountId is optional; the flag and the last three strings have defaults for the callers that don't pass them.
 */
@Keep
data class OpenBarclaysFlowModel(
    val cardId: String,
    val isAutomaticPaymentsEnabled: Boolean = false,
    val environment: BarclaysEnvironment,
    val sessionId: String,
    val authToken: String,
    val accountId: String? = null,
    val currentBrandPrefix: String,
    val brandMarketHeader: String,
    val locale: String = "",
    val loyaltyTierStatus: String = "",
    val previousPageName: String = ""
)
