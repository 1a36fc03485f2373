/*
 * Supplies the account screen's dependencies: pass-through getters to shared framework objects, a
 * cached account options factory, and ViewModel factories for the account and sign-out view
 * models. The view model factories are built when the container is constructed, but their
 * initializers run only when a ViewModelProvider asks for that model, so use cases, mappers and
 * services are read from the injection objects at that moment. onDestroyInstances drops the cached
 * options factory before the base cleanup runs, so the next read builds a fresh one.
 */
package com.valvirex.velmedex.di.containers.profile

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.MyOrdersDateUtils
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionsFactory
import com.valvirex.velmedex.presentation.home.profile.account.options.impl.BrandSpecificAccountOptions
import com.valvirex.velmedex.presentation.home.profile.account.options.impl.RedesignGeneralAccountOptions
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * requiredContext is used only inside the account view model initializer, to build the account
 * mapper; the option sets below use BaseInjection.applicationContext instead.
 */
class AccountContainer(requiredContext: Context) : BaseContainer() {

    /**
     * A getter with no backing field, so each read returns whatever FrameworkInjection holds at
     * that time rather than a value fixed at construction.
     */
    val accountEventsAnalytics: AccountEventsAnalytics
        get() = FrameworkInjection.accountEventsAnalytics

    val biometricPreferences: BiometricsPreferences
        get() = FrameworkInjection.biometricPrefs

    /**
     * Cache behind accountOptionsFactory; null means it has not been built yet or was cleared.
     */
    private var _accountOptionsFactory: AccountOptionsFactory? = null

    // Built on first access and kept until onDestroyInstances clears the backing field.
    val accountOptionsFactory: AccountOptionsFactory by ReadOnlyProperty { _, _ ->
        _accountOptionsFactory ?: run {
            // Both option sets take the application context, so the cached factory holds no
            // reference to requiredContext.
            val brandSpecificAccountOptions: BrandSpecificAccountOptions =
                BrandSpecificAccountOptions(BaseInjection.applicationContext)
            val generalAccountOptions: RedesignGeneralAccountOptions =
                RedesignGeneralAccountOptions(BaseInjection.applicationContext)

            AccountOptionsFactory(
                brandSpecificAccountOptions,
                generalAccountOptions
            ).also { _accountOptionsFactory = it }
        }
    }

    /**
     * Each AccountViewModel the provider creates gets a new MyOrdersDateUtils and an account
     * mapper built from requiredContext, while the other dependencies come from the shared
     * injection objects.
     */
    val accountViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            AccountViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                feedbackUrlUseCase = UseCasesInjection.feedbackUrlUseCase,
                myOrdersUseCase = UseCasesInjection.myOrdersUseCase,
                accountAnalytics = FrameworkInjection.accountEventsAnalytics,
                editAccountMapper = MappersInjection.editAccountMapper,
                profileFeatureFlags = FrameworkInjection.profileFeatureFlags,
                barclaysCardMapper = MappersInjection.barclaysUiMapper,
                openBarclaysFlowMapper = MappersInjection.openBarclaysFlowMapper,
                biometricPrefs = FrameworkInjection.biometricPrefs,
                newRelicClient = FrameworkInjection.newRelicClient,
                accountRedesignUiMapper = MappersInjection.initAccountRedesignMapper(requiredContext),
                myOrdersDateUtils = MyOrdersDateUtils(),
                personalizationService = FrameworkInjection.personalizationService
            )
        }
    }

    val signOutViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            SignOutViewModel(
                authenticationServiceManager = FrameworkInjection.authenticationServiceManager,
                accountUseCase = UseCasesInjection.accountUseCase,
                accountAnalytics = FrameworkInjection.accountEventsAnalytics,
                beltatoManager = FrameworkInjection.beltatoManager,
                leanFavoritesPreferenceUseCase = UseCasesInjection.leanFavoritesPreferenceUseCase,
                biometricCryptographyManager = biometricCryptographyManager,
                biometricsPreferences = FrameworkInjection.biometricPrefs,
                sessionServiceManager = FrameworkInjection.sessionServiceManager,
                brazeCustomerUserAttributes = FrameworkInjection.brazeCustomerUserAttributes,
                newRelicClient = FrameworkInjection.newRelicClient,
                uniqueIdentifierProvider = BaseInjection.uuidProvider
            )
        }
    }

    /**
     * Read once when the container is constructed, unlike the getters above, so later changes to
     * BaseInjection.currentBrand do not show here.
     */
    val currentBrand: Brand = BaseInjection.currentBrand

    override fun onDestroyInstances() {
        _accountOptionsFactory = null
        super.onDestroyInstances()
    }
}
