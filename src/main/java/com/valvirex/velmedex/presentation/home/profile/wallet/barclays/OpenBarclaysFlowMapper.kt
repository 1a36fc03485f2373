/*
 * Builds the OpenBarclaysFlowModel passed to goToBarclaysFlow from card, account, environment and
 * brand details; loyaltyTierStatus and previousPageName default to null.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

interface OpenBarclaysFlowMapper {
    fun createOpenBarclaysFlowModel(
        cardId: String,
        accountId: String?,
        barclaysEnvironment: BarclaysEnvironment,
        currentBrandPrefix: String,
        brandMarketHeader: String,
        loyaltyTierStatus: String? = null,
        previousPageName: String? = null
    ): OpenBarclaysFlowModel
}
