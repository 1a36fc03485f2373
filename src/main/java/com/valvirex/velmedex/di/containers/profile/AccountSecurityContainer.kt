package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.preferences.impl.BiometricsPreferencesImpl
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalyticsImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.security.AccountSecurityEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.security.AccountSecurityEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.security.AccountSecurityUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.security.AccountSecurityViewModel
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel

/**
 * Holds the account security and sign-out dependencies, creating each on first use and caching it
 * in a nullable backing field until onDestroyInstances drops it.
 */
class AccountSecurityContainer : BaseContainer() {
    /**
     * Each backing field starts null; its property below fills it on first read and returns the
     * stored instance afterwards.
     */
    private var _accountSecurityUiMapper: AccountSecurityUiMapper? = null
    private var _accountEventsAnalytics: AccountEventsAnalytics? = null
    private var _accountSecurityEventsAnalytics: AccountSecurityEventsAnalytics? = null
    private var _biometricPrefs: BiometricsPreferences? = null

    // Rebuilt on the next read after onDestroyInstances clears the field
    private val accountSecurityUiMapper
        get() = _accountSecurityUiMapper ?: AccountSecurityUiMapper(
            applicationContext
        ).also {
            _accountSecurityUiMapper = it
        }

    /**
     * The getter runs on every read, so once onDestroyInstances nulls the field, the next read
     * builds and caches a new AccountEventsAnalyticsImpl.
     */
    private val accountEventsAnalytics
        get() = _accountEventsAnalytics ?: AccountEventsAnalyticsImpl(
            analyticsService = FrameworkInjection.analyticsService
        ).also {
            _accountEventsAnalytics = it
        }

    /**
     * Unlike the other backing fields, this one is not reset in onDestroyInstances, so the first
     * instance stays for the container's lifetime.
     */
    val accountSecurityEventsAnalytics
        get() = _accountSecurityEventsAnalytics ?: AccountSecurityEventsAnalyticsImpl(
            analyticsService = FrameworkInjection.analyticsService
        ).also {
            _accountSecurityEventsAnalytics = it
        }

    /**
     * The instance is built from applicationContext on the first read and rebuilt after
     * onDestroyInstances clears the field.
     */
    val biometricPrefs
        get() = _biometricPrefs ?: BiometricsPreferencesImpl(applicationContext).also {
            _biometricPrefs = it
        }

    /**
     * The factory is built when the container is constructed, but the initializer only runs when a
     * ViewModel is requested, which is when the mapper is resolved.
     */
    val accountSecurityViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(AccountSecurityViewModel::class) {
            AccountSecurityViewModel(
                accountSecurityRemoteDevicesUseCase = UseCasesInjection.accountSecurityRemoteDevicesUseCase,
                accountUseCase = UseCasesInjection.accountUseCase,
                accountSecurityUiMapper = accountSecurityUiMapper
            )
        }
    }.build()

    /**
     * The dependencies are read inside the initializer, so a SignOutViewModel created after
     * onDestroyInstances gets fresh analytics and preference instances.
     */
    val signOutViewModelFactory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(SignOutViewModel::class) {
            SignOutViewModel(
                authenticationServiceManager = FrameworkInjection.authenticationServiceManager,
                accountUseCase = UseCasesInjection.accountUseCase,
                accountAnalytics = accountEventsAnalytics,
                beltatoManager = FrameworkInjection.beltatoManager,
                leanFavoritesPreferenceUseCase = UseCasesInjection.leanFavoritesPreferenceUseCase,
                biometricCryptographyManager = biometricCryptographyManager,
                biometricsPreferences = biometricPrefs,
                sessionServiceManager = FrameworkInjection.sessionServiceManager,
                brazeCustomerUserAttributes = FrameworkInjection.brazeCustomerUserAttributes,
                newRelicClient = FrameworkInjection.newRelicClient,
                uniqueIdentifierProvider = BaseInjection.uuidProvider
            )
        }
    }.build()

    /**
     * Copied once at construction, so later changes to BaseInjection.currentBrand are not seen
     * here.
     */
    val currentBrand: Brand = BaseInjection.currentBrand

    /**
     * Clearing these fields makes the next property read build new instances.
     */
    override fun onDestroyInstances() {
        _accountSecurityUiMapper = null
        _accountEventsAnalytics = null
        _biometricPrefs = null

        // Runs after the local fields are cleared, so the base class's cleanup comes last.
        super.onDestroyInstances()
    }
}
