/*
 * Builds the view model factories for the manage-account and sign-out screens, wiring each view
 * model to shared services taken from the injection objects. A factory's initializer runs only
 * when a ViewModelProvider first asks for that view model, so its dependencies are resolved at
 * that point rather than when the container is made. The brand value and the options provider are
 * held by the container and reused by every manage-account view model it creates.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.provider.ManageAccountOptionsProvider
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel

class ManageAccountContainer : BaseContainer() {

    /**
     * Read once when the container is constructed, so the provider and the view model both get the
     * value current at that moment.
     */
    val currentBrand = BaseInjection.currentBrand

    /**
     * Built on the first manage-account view model request, then the same instance is handed to
     * every later one from this container.
     */
    private val manageAccountOptionsProvider: ManageAccountOptionsProvider by lazy {
        ManageAccountOptionsProvider(BaseInjection.context, currentBrand)
    }

    val manageAccountViewModelFactory = viewModelFactory {
        initializer<ManageAccountViewModel> {
            ManageAccountViewModel(
                manageAccountOptionsProvider,
                FrameworkInjection.accountEventsAnalytics,
                FrameworkInjection.biometricPrefs,
                FrameworkInjection.newRelicClient,
                currentBrand
            )
        }
    }

    /**
     * Each sign-out view model gets the same analytics and biometric preferences objects as the
     * manage-account view model, since both read them from FrameworkInjection.
     */
    val signOutViewModelFactory = viewModelFactory {
        initializer<SignOutViewModel> {
            SignOutViewModel(
                FrameworkInjection.authenticationServiceManager,
                UseCasesInjection.accountUseCase,
                FrameworkInjection.accountEventsAnalytics,
                FrameworkInjection.beltatoManager,
                UseCasesInjection.leanFavoritesPreferenceUseCase,
                biometricCryptographyManager,
                FrameworkInjection.biometricPrefs,
                FrameworkInjection.sessionServiceManager,
                FrameworkInjection.brazeCustomerUserAttributes,
                FrameworkInjection.newRelicClient,
                BaseInjection.uuidProvider
            )
        }
    }
}
