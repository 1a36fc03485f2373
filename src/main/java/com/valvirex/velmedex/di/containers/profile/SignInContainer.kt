/*
 * Supplies the sign-in screens with their dependencies: two ViewModel factories, one for the
 * native sign-in form and one for the recognized sign-in flow, plus getters that pass shared use
 * cases through. The analytics wrapper and the biometric preferences are built lazily and kept in
 * nullable backing fields. onDestroyInstances empties those fields, so the next read builds them
 * again from the current injection state.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.preferences.impl.BiometricsPreferencesImpl
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.recognized.IxvaRiaViewModel
import com.valvirex.common.utils.secure.impl.EncryptionHelper

/**
 * As in registration, inputFields is only captured by the native sign-in initializer and handed to
 * each SignInNativeViewModel.
 */
class SignInContainer(inputFields: List<Int>) : BaseContainer() {

    /**
     * Backing fields for the two lazy getters below; null means the object is not built yet or was
     * cleared by onDestroyInstances.
     */
    private var _biometricPrefs: BiometricsPreferences? = null
    private var _sessionEventsAnalytics: SessionEventsAnalytics? = null

    // Created on first access and cached until onDestroyInstances clears them.
    val sessionEventsAnalytics: SessionEventsAnalytics get() = _sessionEventsAnalytics ?: SessionEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
        _sessionEventsAnalytics = it
    }
    /**
     * Same get-or-create pattern as sessionEventsAnalytics: the first read builds a
     * BiometricsPreferencesImpl from the application context and stores it, and later reads return
     * the stored object.
     */
    val biometricPrefs: BiometricsPreferences get() = _biometricPrefs ?: BiometricsPreferencesImpl(BaseInjection.applicationContext).also {
        _biometricPrefs = it
    }
    /**
     * These two getters keep no state and return whatever UseCasesInjection provides at each read.
     */
    val accountUseCase: AccountUseCase get() = UseCasesInjection.accountUseCase
    val localAccessTokenUseCase: LocalAccessTokenUseCase get() = UseCasesInjection.localAccessTokenUseCase

    val signInNativeViewModelFactory = viewModelFactory {
        initializer {
            // Reading sessionEventsAnalytics here gives the view model the container's cached
            // analytics object, or builds and caches a new one if it was cleared. The
            // EncryptionHelper is new for each view model.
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
                beltatoManager = BaseInjection.appContainer.beltatoManager,
                personalizationService = FrameworkInjection.personalizationService,
                uuidProvider = BaseInjection.uuidProvider,
            )
        }
    }

    /**
     * Drops both cached objects before the base cleanup runs; view models already created keep
     * their own reference to the old analytics object.
     */
    override fun onDestroyInstances() {
        _sessionEventsAnalytics = null
        _biometricPrefs = null
        super.onDestroyInstances()
    }

    /**
     * This property holds a ViewModel factory; it builds IxvaRiaViewModel without
     * inputFields or any cached container state, taking its token manager and signed-in status use
     * case from the app container.
     */
    val ixvaRiaViewModel = viewModelFactory {
        initializer {
            IxvaRiaViewModel(
                unauthenticatedTokenServiceManager = BaseInjection.appContainer.unauthenticatedTokenServiceManager,
                accountUseCase = UseCasesInjection.accountUseCase,
                signedInStatusUseCase = BaseInjection.appContainer.signedInStatusUseCase,
                newRelicClient = FrameworkInjection.newRelicClient,
                uniqueIdentifierProvider = BaseInjection.uuidProvider,
            )
        }
    }
}
