/*
 * Holds three ViewModel factories for OTP reset, native sign-in and IxvaRiaViewModel, all built
 * once at construction with deferred initializers. It also shares three objects among those
 * ViewModels and callers: an account tracker, session analytics and biometric preferences. Each
 * one is cached in a nullable field, reached through a small Property helper, and created on the
 * first getter call. reset() nulls the three fields, so later getter calls and ViewModel creations
 * receive fresh instances. The factories themselves are not rebuilt. Other dependencies are
 * fetched from ServiceLocator, ServiceLocator3 and AppGraph each time an initializer runs.
 */
package account2

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.account3.AccountTracker
import app.account3.AccountTrackerImpl
import app.analytics11.AnalyticsTracker
import app.biometrics.BiometricsPreferences
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import app.crypto.KeystoreCipher
import app.prefs.BiometricsPrefs
import app.profile.session.ProfileTrackingCallbacks
import app.ixvaria.IxvaRiaViewModel
import app.viewmodels.BaseBiometricScreen
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetNewPasswordViewModel

class SignInViewModelStore(private val inputFields: List<Int>): BaseBiometricScreen() {
    /**
     * Read once at construction; requireRepository() returns this value, while the OTP initializer
     * calls AppGraph.requireRepository() again whenever it runs.
     */
    private val configStore = AppGraph.requireRepository()
    private val accountEventsAnalyticsProperty = AccountEventsAnalyticsProperty(this)
    private val biometricPrefsProperty = BiometricPrefsProperty(this)
    private val sessionEventsAnalyticsProperty = SessionEventsAnalyticsProperty(this)
    // Each lazy reuses the cached instance and creates a new one once reset() has cleared it.
    private val sessionEventsAnalyticsLazy get() = lazy {
        // Each access to the property builds a fresh Lazy, so the Lazy caches nothing itself; the
        // null check against the backing field is what makes the instance shared.
        sessionEventsAnalyticsProperty.get() ?: SessionEventsAnalyticsImpl(
            getProfileRepository()).also { sessionEventsAnalyticsProperty.set(it) }
    }
    private val biometricPrefsLazy get() = lazy {
        biometricPrefsProperty.get() ?: BiometricsPrefs(
            getContext2()).also { biometricPrefsProperty.set(it) }
    }
    private val accountEventsAnalyticsLazy get() = lazy {
        accountEventsAnalyticsProperty.get() ?: AccountTrackerImpl(
            getProfileRepository()).also { accountEventsAnalyticsProperty.set(it) }
    }
    /**
     * Initializer lambdas run only when a ViewModel is requested, so getters called inside them
     * read the cache at that time.
     */
    private val otpViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(OtpResetNewPasswordViewModel::class) {
            // After reset(), the next OtpResetNewPasswordViewModel gets a new AccountTrackerImpl;
            // earlier ViewModels keep the old one.
            OtpResetNewPasswordViewModel(
                inputFields,
                ServiceLocator3.getOtpResetPasswordUseCase(),
                getConfigStoreProvider(),
                getAccountEventsAnalytics()
            )
        }
    }.build()
    private val viewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            SignInNativeViewModel::class
        ) {
            SignInNativeViewModel(
                ServiceLocator3.getPromoCodeUseCase(),
                ServiceLocator3.getValueCenterFlagUseCase(),
                getSessionEventsAnalytics(),
                ServiceLocator3.getWalletUseCase(),
                inputFields,
                KeystoreCipher(getContext2()),
                getSessionService(),
                getProfileRepository(),
                getLocationStore(),
                getDeviceInfo(),
                getFeatureFlagsHelper()
            )
        }
    }.build()
    private val profileViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            IxvaRiaViewModel::class
        ) {
            IxvaRiaViewModel(
                getSessionRouter(),
                ServiceLocator3.getPromoCodeUseCase(),
                ServiceLocator3.getSignedInStatusUseCase(),
                getRemoteConfig()
            )
        }
    }.build()
    /**
     * These explicit null initializers run in declaration order during construction. A value
     * cached before this point would be overwritten, so getters must not be called from earlier
     * initializers.
     */
    private var sessionEventsAnalytics: ProfileTrackingCallbacks? = null
    private var biometricPrefs: BiometricsPreferences? = null
    private var accountEventsAnalytics: AccountTracker? = null
    fun getAccountEventsAnalytics(): AccountTracker = accountEventsAnalyticsLazy.value
    fun getUiPrefs() = ServiceLocator3.getPromoCodeUseCase()
    fun getBiometricPreferences(): BiometricsPreferences = biometricPrefsLazy.value
    fun getOtpViewModelFactory() = otpViewModelFactory
    fun getProfileViewModelFactory() = profileViewModelFactory
    fun getSessionEventsAnalytics(): ProfileTrackingCallbacks =
        sessionEventsAnalyticsLazy.value

    fun getSignInViewModelFactory() = viewModelFactory
    fun requireRepository() = configStore
    /**
     * The cached fields are cleared before the base reset runs. The ViewModel factories keep their
     * initializers, which pick up the new instances on their next use.
     */
    override fun reset() {
        sessionEventsAnalytics = null
        biometricPrefs = null
        accountEventsAnalytics = null
        super.reset()
    }

    /**
     * Lets the lazy blocks read and write the store's private field. It keeps only a reference to
     * the store, taken during construction, and reads the field later.
     */
    private class AccountEventsAnalyticsProperty(private val store: SignInViewModelStore) {
        fun get(): AccountTracker? = store.accountEventsAnalytics
        fun set(value: AccountTracker) {
            store.accountEventsAnalytics = value
        }
    }

    private class BiometricPrefsProperty(private val store: SignInViewModelStore) {
        fun get(): BiometricsPreferences? = store.biometricPrefs
        fun set(value: BiometricsPreferences) {
            store.biometricPrefs = value
        }
    }

    private class SessionEventsAnalyticsProperty(private val store: SignInViewModelStore) {
        fun get(): ProfileTrackingCallbacks? = store.sessionEventsAnalytics
        fun set(value: ProfileTrackingCallbacks) {
            store.sessionEventsAnalytics = value
        }
    }

    companion object {
        private fun getSessionService() = ServiceLocator.getPaymentClient()
        /**
         * The same result feeds both SessionEventsAnalyticsImpl and AccountTrackerImpl.
         */
        private fun getProfileRepository() : AnalyticsTracker {
            return ServiceLocator.getMetricsClient();
        }
        private fun getConfigStoreProvider() = AppGraph.requireRepository()
        private fun getRemoteConfig() =
            ServiceLocator.requireFeatureFlagHelper()

        private fun getLocationStore() = ServiceLocator.requireNewRelicClient()
        private fun getContext2() = AppGraph.requireContext()
        private fun getDeviceInfo() = ServiceLocator.getBeltatoClient()
        private fun getFeatureFlagsHelper() =
            ServiceLocator.requireProfileFeatureFlags()

        private fun getSessionRouter() = ServiceLocator.getReviewsClient()
    }
}
