package barclays.service

import app.bootstrap.VersionListener
import app.config.ConfigLocator
import app.config.FeatureFlagService
import app.version.VersionFlags

class AppVersionFlags : VersionListener, VersionFlags {
    /**
     * Must be called before any flag is read, because appVersion is lateinit and an early read
     * throws.
     */
    override fun onAppVersion(value: String) {
        appVersion = value
    }

    /**
     * Each read queries the flag service again with the current appVersion, so a later
     * onAppVersion changes the results.
     */
    override val isMicroserviceEnabled: Boolean
        get() = config.isEnabled("shouldUseBarclaysMicroservice", mapOf("appVersion" to appVersion))
    override val isGoogleWalletAddAllowed: Boolean
        get() = config.isEnabled("allowAddCardToGoogleWallet", mapOf("appVersion" to appVersion))
    override val isLoyaltyMicroserviceEnabled: Boolean
        get() = config.isEnabled(
            "shouldUseLoyaltyMicroservice",
            mapOf("appVersion" to appVersion)
        )

    /**
     * The flag service is fetched from ConfigLocator once and cached.
     */
    private val configLazy = lazy(ConfigProvider)
    private fun getConfig(): FeatureFlagService = configLazy.value
    private val config: FeatureFlagService
        get() = getConfig()
    private lateinit var appVersion: String

    private object ConfigProvider : () -> FeatureFlagService {
        override fun invoke(): FeatureFlagService = ConfigLocator.instance.getFeatureFlagService()
    }
}
