/*
 * Copies the card, account, environment and brand arguments into an OpenBarclaysFlowModel. It adds
 * the session id, authorization header and current locale, all read at call time and converted to
 * strings.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

class OpenBarclaysFlowMapperImpl(
    private val sessionServiceManager: SessionServiceManager,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase,
) : OpenBarclaysFlowMapper {
    override fun createOpenBarclaysFlowModel(
        cardId: String,
        accountId: String?,
        barclaysEnvironment: BarclaysEnvironment,
        currentBrandPrefix: String,
        brandMarketHeader: String,
        loyaltyTierStatus: String?,
        previousPageName: String?
    ): OpenBarclaysFlowModel {
        // These values are read on each call, so every model carries the session and token current
        // when it is created.
        val sessionId = sessionServiceManager.getSessionId().toString()
        val clientToken = localAccessTokenUseCase.getAuthorizationHeader().toString()
        val locale = LocaleHelper.getLocale().toString()

        // accountId passes through unchanged and may stay null. The two optional strings are never
        // null in the model: a null loyaltyTierStatus, as when the interface default is used,
        // becomes "", and the same holds for previousPageName.
        return OpenBarclaysFlowModel(
            cardId = cardId,
            environment = barclaysEnvironment,
            sessionId = sessionId,
            authToken = clientToken,
            accountId = accountId,
            currentBrandPrefix = currentBrandPrefix,
            brandMarketHeader = brandMarketHeader,
            locale = locale,
            loyaltyTierStatus = loyaltyTierStatus ?: "",
            previousPageName = previousPageName ?: ""
        )
    }
}
