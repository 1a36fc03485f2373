/*
 * Answers feature-flag questions for the app version reported through onAppVersion. Each flag
 * property queries the shared flag service again on every read, passing the stored version under
 * the key "appVersion", so results can change between reads. onAppVersion must run before any flag
 * is read: appVersion is lateinit, and an early read throws UninitializedPropertyAccessException.
 */
package barclays.service

import app.bootstrap.VersionListener
import com.valvirex.common.featureflags.gateway.provider.FeatureFlagServiceProvider
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper

class AppVersionFlags : VersionListener, BarclaysFeatureFlagStatusHelper {
    override fun onAppVersion(value: String) {
        appVersion = value
    }

    val isMicroserviceEnabled: Boolean
        get() = config.isFeatureEnabled("shouldUseBarclaysMicroservice", mapOf("appVersion" to appVersion))
    val isGoogleWalletAddAllowed: Boolean
        get() = config.isFeatureEnabled("allowAddCardToGoogleWallet", mapOf("appVersion" to appVersion))
    val isLoyaltyMicroserviceEnabled: Boolean
        get() = config.isFeatureEnabled(
            "shouldUseLoyaltyMicroservice",
            mapOf("appVersion" to appVersion)
        )

    // The Google Wallet eligibility call of the card screens is allowed by the add-to-wallet flag.
    override fun isEligibilityEnabled(): Boolean = isGoogleWalletAddAllowed

    /**
     * The flag service is fetched from FeatureFlagServiceProvider once and cached.
     */
    private val configLazy = lazy(ConfigProvider)
    private fun fetchConfig(): FeatureFlagService = configLazy.value
    private val config: FeatureFlagService
        get() = fetchConfig()
    /**
     * Set only by onAppVersion; a later call replaces the version used by every following flag
     * query.
     */
    private lateinit var appVersion: String

    private object ConfigProvider : () -> FeatureFlagService {
        override fun invoke(): FeatureFlagService = FeatureFlagServiceProvider.getInstance().getFeatureFlagService()
    }
}
