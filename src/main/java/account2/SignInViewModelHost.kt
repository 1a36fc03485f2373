/*
 * Supplies the sign-in screen with two ViewModelProvider factories and shared dependencies, most
 * read from ServiceLocator3 or AppGraph on each access. The analytics callbacks and biometric
 * preferences are built lazily on first read and cached in nullable fields. reset() clears both
 * caches and installs fresh lazies before the base reset, so the next read builds new instances.
 * Each factory holds one initializer lambda that runs every time its view model is created, so it
 * reads dependencies at that moment rather than when the host was built.
 */
package account2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.auth3.AccessTokenProvider2
import app.core2.AppGraph
import app.core2.ServiceLocator3
import app.crypto.KeystoreCipher
import app.prefs.BiometricsPrefs
import app.profile.session.ProfileTrackingCallbacks
import app.ixvaria.IxvaRiaViewModel
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import preferences.BiometricsPreferences
import ui.AccountUseCase

class SignInViewModelHost(
    inputFields: List<Int>
) : BaseBiometricScreen() {

    private var sessionEventsAnalytics: ProfileTrackingCallbacks? = null
    private var biometricPrefs: BiometricsPreferences? = null

    // Reuses the cached instance until reset() clears it.
    private var sessionEventsAnalyticsLazy = lazy {
        sessionEventsAnalytics ?: SessionEventsAnalyticsImpl(
            getAnalyticsStore()
        ).also {
            sessionEventsAnalytics = it
        }
    }

    /**
     * Same caching as the analytics lazy: the first read returns biometricPrefs if it is set,
     * otherwise builds BiometricsPrefs from the app context and stores it.
     */
    private var biometricPrefsLazy = lazy {
        biometricPrefs ?: BiometricsPrefs(
            AppGraph.context
        ).also {
            biometricPrefs = it
        }
    }

    /**
     * Read from ServiceLocator3 on every access, so it returns whatever instance the locator holds
     * at that time.
     */
    val uiStrings: AccountUseCase
        get() = ServiceLocator3.accountUseCase

    val biometricPrefsValue: BiometricsPreferences
        get() = biometricPrefsLazy.value

    val accountSettings: AccessTokenProvider2
        get() = ServiceLocator3.accessTokenProvider

    val sessionEventsAnalyticsValue: ProfileTrackingCallbacks
        get() = sessionEventsAnalyticsLazy.value

    /**
     * inputFields is captured by this lambda, not stored as a field. Each SignInNativeViewModel
     * created gets a new KeystoreCipher and reads sessionEventsAnalyticsValue at that moment, so
     * one made after reset() gets the new analytics instance.
     */
    private val signInViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(SignInNativeViewModel::class) {
            SignInNativeViewModel(
                accountUseCase = ServiceLocator3.accountUseCase,
                authStateManager = ServiceLocator3.authStateManager,
                sessionEventsAnalytics = sessionEventsAnalyticsValue,
                walletUseCase = ServiceLocator3.walletUseCase,
                inputFields = inputFields,
                keystoreCipher = KeystoreCipher(AppGraph.context),
                configStore = getConfigStore(),
                profileStore = getAnalyticsStore(),
                logger = getLoggingClient(),
                beltatoApi = AppGraph.config.beltatoApi,
                featureFlagsHelper = getProfileFeatureFlagsHelper()
            )
        }
    }.build()

    private val auxViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        // Runs only when a IxvaRiaViewModel is requested from auxViewModelFactory.
        addInitializer(IxvaRiaViewModel::class) {
            IxvaRiaViewModel(
                unauthenticatedAuthClient = AppGraph.config.unauthenticatedAuthClient,
                accountUseCase = ServiceLocator3.accountUseCase,
                signedInStatusUseCase = AppGraph.config.signedInStatusUseCase,
                loginFeatureFlag = getExperimentService()
            )
        }
    }.build()

    fun getAuxViewModelFactory(): ViewModelProvider.Factory = auxViewModelFactory

    fun getSignInViewModelFactory(): ViewModelProvider.Factory = signInViewModelFactory

    override fun reset() {
        sessionEventsAnalytics = null
        biometricPrefs = null
        // New lazies are needed because a Lazy keeps its first value. The fields are already null
        // here, so these lambdas skip the cache check.
        sessionEventsAnalyticsLazy = lazy {
            SessionEventsAnalyticsImpl(getAnalyticsStore()).also { sessionEventsAnalytics = it }
        }
        biometricPrefsLazy = lazy {
            BiometricsPrefs(AppGraph.context).also { biometricPrefs = it }
        }
        super.reset()
    }
}
