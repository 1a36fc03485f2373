/*
 * Builds the ViewModel factories for the account screen and its sign-out flow. Each ViewModel gets
 * use cases from ServiceLocator3, mappers from MapperRegistry and clients from ServiceLocator.
 * Three collaborators (the account tracker, the options provider and the biometrics preferences)
 * are built on first read and cached in nullable backing fields, so both factories share the same
 * instances. Because the factories read these properties inside their initializers, a ViewModel
 * created after reset() receives freshly built collaborators.
 */
package account2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import account.options.AccountOptionsProvider as GeneralAccountOptionsProvider
import account.options.BrandAccountOptionsProvider
import app.account.options2.AccountOptionsProvider
import app.account3.AccountTracker
import app.account3.AccountTrackerImpl
import monitoring.AnalyticsTrackerImpl
import app.analytics11.AnalyticsTracker
import auth3.AuthenticationClient
import app.core2.AppGraph
import app.core2.MapperRegistry
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import com.valvirex.velmedex.framework.utils.Brand
import app.datetime.NewYorkClock
import app.dravanix.BeltatoApi
import app.prefs.BiometricsPrefs
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel
import profile.signout.SignOutViewModel

/**
 * requiredContext is read only by the AccountViewModel initializer for its redesign mapper, while
 * the options provider and the biometrics preferences use the AppGraph context from getContext2().
 */
class AccountViewModelHost(requiredContext: android.content.Context) : BaseBiometricScreen() {

    /**
     * Backing caches for the properties below, where null means the value has not been built yet
     * or was cleared by reset().
     */
    private var _accountEventsAnalytics: AccountTracker? = null
    private var _accountOptionsFactory: AccountOptionsProvider? = null
    private var _biometricPrefs: BiometricsPreferences? = null

    // Lazily reuses the held instance or creates and stores a new one
    val eventsAnalytics: AccountTracker get() = run {
        _accountEventsAnalytics
            ?: AccountTrackerImpl(trackerClient = getCoreAnalytics()).also {
                _accountEventsAnalytics = it
            }
    }

    /**
     * Uses the same cache-or-create pattern, and both inner providers are built against the
     * AppGraph context rather than the constructor's context.
     */
    val optionsFactory: AccountOptionsProvider get() = run {
        _accountOptionsFactory
            ?: AccountOptionsProvider(
                generalAccountOptionsProvider = GeneralAccountOptionsProvider(getContext2()),
                brandAccountOptionsProvider = BrandAccountOptionsProvider(getContext2())
            ).also {
                _accountOptionsFactory = it
            }
    }

    /**
     * The cached object is a BiometricsPrefs, but callers only see the BiometricsPreferences type.
     */
    val biometricPrefsInstance: BiometricsPreferences get() = run {
        _biometricPrefs
            ?: BiometricsPrefs(context = getContext2()).also {
                _biometricPrefs = it
            }
    }

    /**
     * The factory itself is built once with the host. Its initializer lambda runs each time the
     * provider has to create an AccountViewModel, so the getters and locator lookups inside it are
     * evaluated at that moment, not at host construction.
     */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        addInitializer(AccountViewModel::class) {
            AccountViewModel(
                accountUseCase = ServiceLocator3.requirePromoCodeUseCase(),
                feedbackUrlUseCase = ServiceLocator3.requireFeedbackUrlUseCase(),
                myOrdersUseCase = ServiceLocator3.requireMyOrdersUseCase(),
                accountTracker = eventsAnalytics,
                accountTextProvider = MapperRegistry.mapperAccessor.getSignedEditAccountMapper(),
                featureFlags = getFeatureFlagsHelper(),
                barclaysUiMapper = MapperRegistry.mapperAccessor.getBarclaysUiMapper(),
                barclaysFlowModelFactory = MapperRegistry.mapperAccessor.getOpenBarclaysFlowMapper(),
                biometricsPreferences = biometricPrefsInstance,
                analyticsTrackerImpl = getFeatureNavigator(),
                accountRedesignUiMapper = MapperRegistry.mapperAccessor.getAccountRedesignUiMapper(context = requiredContext),
                nycDateTimeHelper = NewYorkClock()
            )
        }
    }

    /**
     * This factory only creates SignOutViewModel, and it shares the cached tracker and biometrics
     * preferences with the account factory above.
     */
    val eventsViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        addInitializer(SignOutViewModel::class) {
            SignOutViewModel(
                authenticationClient = getStoreConfig(),
                accountUseCase = ServiceLocator3.requirePromoCodeUseCase(),
                accountTracker = eventsAnalytics,
                beltatoApi = getSessionManager(),
                favoritesInteractor = ServiceLocator3.requireEmailSignInUseCase(),
                biometricPrefsManager = biometricManager,
                featureFlags = getFeatureFlagsHelper(),
                biometricsPreferences = biometricPrefsInstance
            )
        }
    }


    /**
     * Resolved once during construction, so requireRepository() keeps returning this same value
     * even after reset().
     */
    private val featureConfig = AppGraph.requireRepository()

    fun requireRepository(): Brand = featureConfig


    /**
     * Clears the three caches before the base reset so the next property read builds new objects.
     * ViewModels created earlier keep the instances they were given.
     */
    override fun reset() {
        _accountEventsAnalytics = null
        _accountOptionsFactory = null
        _biometricPrefs = null
        super.reset()
    }

    /**
     * These helpers hold no state of their own and pass every call straight to ServiceLocator or
     * AppGraph.
     */
    companion object {
        fun getCoreAnalytics(): AnalyticsTracker = ServiceLocator.getMetricsClient()

        fun getStoreConfig(): AuthenticationClient = ServiceLocator.getPaymentClient()

        fun getSessionManager(): BeltatoApi = ServiceLocator.getBeltatoClient()

        fun getFeatureNavigator(): AnalyticsTrackerImpl = ServiceLocator.requireNewRelicClient()

        fun getFeatureFlagsHelper(): ProfileFeatureFlagsHelper =
            ServiceLocator.requireProfileFeatureFlags()

        fun getContext2(): android.content.Context = AppGraph.requireContext()
    }
}
