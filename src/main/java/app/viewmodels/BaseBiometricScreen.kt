/*
 * Gives subclasses access to shared services through computed properties, each of which looks the
 * service up in AppGraph or ServiceLocator on every read. Only the biometric cryptography manager
 * is kept, in a private nullable field that is filled on first read from the current context and
 * Gson.
 */
package app.viewmodels

import monitoring.AnalyticsTrackerImpl
import app.core2.AppGraph
import app.core2.MapperRegistry
import app.core2.ServiceLocator
import app.experiment.ExperimentService
import config.environment.EnvironmentConfig
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManager
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManagerImpl

abstract class BaseBiometricScreen : MapperRegistry() {
    private var _biometricCryptographyManager: BiometricCryptographyManager? = null

    // Reuses the instance held in _biometricCryptographyManager, otherwise creates and stores a new one
    val biometricCryptographyManager: BiometricCryptographyManager get() =
        _biometricCryptographyManager ?: BiometricCryptographyManagerImpl(
            AppGraph.requireContext(),
            ServiceLocator.requireGson()
        ).also { _biometricCryptographyManager = it }

    /**
     * The brand code is read from the repository and formatted again on every access.
     */
    val brandCodeString: String
        get() = ServiceLocator.formatBrandCode(AppGraph.requireRepository().brandCode)

    val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper
        get() = ServiceLocator.requireProfileFeatureFlagsHelper()

    val experimentService: ExperimentService
        get() = ServiceLocator.requireFeatureFlagHelper()

    val analyticsTracker: AnalyticsTrackerImpl
        get() = ServiceLocator.requireNewRelicClient()

    val environmentConfig: EnvironmentConfig
        get() = AppGraph.requireEnvironmentManager()

    override fun reset() {
        // Clearing the cache before delegating means the next read of biometricCryptographyManager
        // builds a new instance instead of returning the one from before the reset.
        _biometricCryptographyManager = null
        super.reset()
    }
}
