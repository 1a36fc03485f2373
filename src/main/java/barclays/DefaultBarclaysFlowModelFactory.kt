/*
 * Fills an OpenBarclaysFlowModel from the caller's card, account, environment and brand values. It
 * adds the automatic-payments flag, session id and access token, which it reads from the injected
 * providers on each call.
 */
package barclays

import app.auth3.AccessTokenProvider2
import app.featureflags2.WalletFeatureFlags
import auth3.SessionProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

class DefaultBarclaysFlowModelFactory(private val walletFeatureFlagsHelper: WalletFeatureFlags,
                                      private val sessionServiceManager: SessionProvider,
                                      private val localAccessTokenUseCase: AccessTokenProvider2
) : BarclaysFlowModelFactory {

    override fun createFlowModel(cardId: String,
                                 accountId: String?,
                                 barclaysEnvironment: BarclaysEnvironment,
                                 currentBrandPrefix: String,
                                 brandMarketHeader: String)
            = OpenBarclaysFlowModel(
        cardId = cardId,
        isAutomaticPaymentsEnabled = walletFeatureFlagsHelper.isAutomaticPaymentsEnabled,
        environment = barclaysEnvironment,
        sessionId = sessionServiceManager.getSessionId().toString(),
        authToken = localAccessTokenUseCase.getAccessToken().toString(),
        accountId = accountId,
        currentBrandPrefix = currentBrandPrefix,
        brandMarketHeader = brandMarketHeader)
}
