/*
 * Exposes the authenticated auth configuration and host interceptor, and pushes a new auth
 * configuration to two service managers. It also supplies ViewModel factories for sign-out and the
 * back-door screen. Their dependencies come from the shared injection singletons and the inherited
 * biometricCryptographyManager.
 */
package com.valvirex.velmedex.di.containers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.network.interceptor.HostSelectionInterceptor
import com.valvirex.velmedex.presentation.backdoor.BackDoorViewModel
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel
import com.valvirex.wallet.authentication.domain.utils.AuthConfig

class BackDoorContainer : BaseContainer() {

    val authConfig: AuthConfig
        get() = FrameworkInjection.authenticatedAuthConfig

    val authenticatedHostSelectionInterceptor: HostSelectionInterceptor
        get() = FrameworkInjection.authenticatedHostSelectionInterceptor

    /**
     * Applies the same config to the authentication manager and then to the refresh-token manager,
     * so both use it.
     */
    fun updateAuthConfig(authConfig: AuthConfig) {
        FrameworkInjection.authenticationServiceManager.updateAuthConfig(authConfig)
        FrameworkInjection.refreshTokenServiceManager.updateAuthConfig(authConfig)
    }

    /**
     * The factory is built once per container, but its initializer reads the injected dependencies
     * each time a SignOutViewModel is created. It therefore gets whatever instances are current at
     * that moment.
     */
    val signOutViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            SignOutViewModel(
                FrameworkInjection.authenticationServiceManager,
                UseCasesInjection.accountUseCase, FrameworkInjection.accountEventsAnalytics,
                FrameworkInjection.beltatoManager,
                UseCasesInjection.leanFavoritesPreferenceUseCase,
                biometricCryptographyManager,
                FrameworkInjection.biometricPrefs,
                FrameworkInjection.sessionServiceManager,
                FrameworkInjection.brazeCustomerUserAttributes,
                FrameworkInjection.newRelicClient,
                BaseInjection.uuidProvider,
            )
        }
    }

    /**
     * Like the sign-out factory, this resolves its two use cases and the personalization
     * preferences only when a BackDoorViewModel is created.
     */
    val backDoorViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            BackDoorViewModel(
                UseCasesInjection.addToCartUseCase,
                UseCasesInjection.accountUseCase,
                FrameworkInjection.personalizationPreferences,
            )
        }
    }
}
