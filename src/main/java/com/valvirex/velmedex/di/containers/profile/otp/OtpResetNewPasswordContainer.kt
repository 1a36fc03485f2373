/*
 * Supplies the sign-in, OTP new-password and recognized sign-in screens with view model factories,
 * each wiring its view model from the shared injection objects. The three factories are built
 * once, when the container is constructed. Each initializer lambda runs only when a
 * ViewModelProvider asks for that class, so the analytics getters are read at that moment rather
 * than at construction. The constructor's inputFields list is captured by two of those lambdas and
 * passed on unchanged. onDestroyInstances drops the cached helpers, so a later getter call or
 * factory use builds fresh ones.
 */
package com.valvirex.velmedex.di.containers.profile.otp

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.preferences.impl.BiometricsPreferencesImpl
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalyticsImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.otp.OtpResetNewPasswordViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.recognized.IxvaRiaViewModel
import com.valvirex.common.utils.secure.impl.EncryptionHelper

class OtpResetNewPasswordContainer(inputFields: List<Int>) : BaseContainer() {

    // Created on first access and cleared in onDestroyInstances
    private var _sessionEventsAnalytics: SessionEventsAnalytics? = null
    private var _biometricPrefs: BiometricsPreferences? = null
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null
    /**
     * Both analytics getters wrap the same FrameworkInjection.analyticsService, so session and
     * account events reach one service through separate wrappers.
     */
    val sessionEventsAnalytics: SessionEventsAnalytics
        get() = _sessionEventsAnalytics ?: SessionEventsAnalyticsImpl(FrameworkInjection.analyticsService).also { _sessionEventsAnalytics = it }
    /**
     * Built from the application context; no factory in this container reads it, so it is created
     * only when other code accesses the property.
     */
    val biometricPrefs: BiometricsPreferences
        get() = _biometricPrefs ?: BiometricsPreferencesImpl(BaseInjection.applicationContext).also { _biometricPrefs = it }
    val accountEventsAnalytics: AccountEventsAnalytics
        get() = _accountEventsAnalytics ?: AccountEventsAnalyticsImpl(FrameworkInjection.analyticsService).also { _accountEventsAnalytics = it }

    /**
     * Asking the built factory for any class other than SignInNativeViewModel makes it throw
     * IllegalArgumentException, so screens must request exactly the registered class.
     */
    val signInNativeViewModelFactory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            SignInNativeViewModel::class
        ) {
            // A new EncryptionHelper is constructed for each view model instance, while the use
            // cases and services come from the shared injection objects.
            SignInNativeViewModel(
                    accountUseCase = UseCasesInjection.accountUseCase,
                    valueCenterFlagUseCase = UseCasesInjection.valueCenterFlagUseCase,
                    sessionAnalytics = sessionEventsAnalytics,
                    walletUseCase = UseCasesInjection.walletUseCase,
                    fieldsIds = inputFields,
                    encryptionHelper = EncryptionHelper(BaseInjection.applicationContext),
                    authenticationServiceManager = FrameworkInjection.authenticationServiceManager,
                    analyticsService = FrameworkInjection.analyticsService,
                    newRelicClient = FrameworkInjection.newRelicClient,
                    beltatoManager = FrameworkInjection.beltatoManager,
                    personalizationService = FrameworkInjection.personalizationService,
                    uuidProvider = BaseInjection.uuidProvider
                )
        }
    }.build()
    /**
     * Holds a factory whose initializer builds OtpResetNewPasswordViewModel with the same
     * inputFields list the sign-in factory receives.
     */
    val otpResetNewPasswordViewModel: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            OtpResetNewPasswordViewModel::class
        ) {
            OtpResetNewPasswordViewModel(
                fieldsIds = inputFields,
                otpResetPasswordUseCase = UseCasesInjection.otpResetPasswordUseCase,
                brand = BaseInjection.currentBrand,
                accountEventsAnalytics = accountEventsAnalytics
            )
        }
    }.build()
    /**
     * Unlike the other two, this initializer uses nothing from the constructor or the cached
     * helpers, only injection singletons.
     */
    val ixvaRiaViewModel: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(
            IxvaRiaViewModel::class
        ) {
            IxvaRiaViewModel(
                unauthenticatedTokenServiceManager = FrameworkInjection.unauthenticatedTokenServiceManager,
                accountUseCase = UseCasesInjection.accountUseCase,
                signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                newRelicClient = FrameworkInjection.newRelicClient,
                uniqueIdentifierProvider = BaseInjection.uuidProvider
            )
        }
    }.build()
    /**
     * Read once at construction, so this value stays fixed for the container's lifetime, while
     * accountUseCase below is fetched from UseCasesInjection on every access.
     */
    val currentBrand: Brand = BaseInjection.currentBrand
    val accountUseCase: AccountUseCase
        get() = UseCasesInjection.accountUseCase

    /**
     * Clears the caches before delegating to the base class. Factories already built are kept, and
     * their lambdas recreate the helpers through the getters on next use.
     */
    override fun onDestroyInstances() {
        _sessionEventsAnalytics = null
        _biometricPrefs = null
        _accountEventsAnalytics = null
        super.onDestroyInstances()
    }
}
