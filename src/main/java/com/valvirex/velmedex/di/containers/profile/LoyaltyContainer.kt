/*
 * Wires the account loyalty screen by building the AccountLoyaltyViewModel factory and the helpers
 * it needs, and by pointing LoyaltyServiceClient at the network client when the container is
 * constructed. Most helpers are lazy, so the factory's initializer builds them on first use, and
 * they are then reused for the container's lifetime. The Barclays card manager is also kept in a
 * nullable field, which onDestroyInstances clears before handing off to the base cleanup.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOptionsProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProviderImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProviderImpl
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.MyOrdersDateUtils
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.BarclaysCardManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.profile.loyalty.gateway.LoyaltyServiceClient
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysSessionProvider
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

open class LoyaltyContainer : BaseContainer() {
    /**
     * Read once at construction; the card manager and options provider use this captured value,
     * while the ViewModel's brandCode is read from BaseInjection again.
     */
    val currentBrand = BaseInjection.currentBrand

    private var _barclaysCardManager: BarclaysCardManager? = null

    /**
     * Computed once from the environment manager when the container is created.
     */
    val barclaysEnvironment: BarclaysEnvironment =
        BaseInjection.environmentManager.getBarclaysEnvironment()

    /**
     * Runs after the property initializers above it, so every new container re-initializes
     * LoyaltyServiceClient with a network client for the current external URL.
     */
    init {
        LoyaltyServiceClient.init(
            BaseInjection.appContainer.getGapNetworkClient(
                baseUrl = BaseInjection.environmentManager.externalUrl
            )
        )
    }

    /**
     * The lazy block runs at most once per container; when it does, it only builds a manager if
     * _barclaysCardManager is still null, and it stores the new manager in that field.
     */
    private val barclaysCardManager: BarclaysCardManager by lazy {
        _barclaysCardManager ?: BarclaysCardManager(
            walletFeatureFlagsHelper = FrameworkInjection.walletFeatureFlagHelper,
            cardPeekService = BarclaysCardPeekProvider.getInstance().getCardPeekService(
                context = BaseInjection.context
            ),
            sessionServiceManager = FrameworkInjection.sessionServiceManager,
            localAccessTokenUseCase = UseCasesInjection.localAccessTokenUseCase,
            barclaysCardMapper = MappersInjection.barclaysUiMapper,
            barclaysSessionProvider = BarclaysSessionProvider.getInstance(),
            brand = currentBrand,
            context = BaseInjection.context
        ).also {
            _barclaysCardManager = it
        }
    }

    /**
     * The initializer lambda runs when a ViewModel is requested, after construction has finished,
     * so the lazy providers declared below are ready by then; a new MyOrdersDateUtils is made for
     * each ViewModel.
     */
    val loyaltyServiceViewModelFactory = viewModelFactory {
        initializer {
            AccountLoyaltyViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                feedbackUrlUseCase = UseCasesInjection.feedbackUrlUseCase,
                fetchCustomerBenefitsUseCase = UseCasesInjection.fetchCustomerBenefitsUseCase,
                optionsProvider = accountLoyaltyOptionsProvider,
                brandManager = BaseInjection.brandManager,
                myOrdersUseCase = UseCasesInjection.myOrdersUseCase,
                profileFeatureFlags = FrameworkInjection.profileFeatureFlags,
                myOrdersDateUtils = MyOrdersDateUtils(),
                accountLoyaltyUiStatesMapper = MappersInjection.accountLoyaltyUiStatesMapper,
                loyaltyAccountAnalytics = FrameworkInjection.accountEventsAnalytics,
                barclaysCardManager = barclaysCardManager,
                openBarclaysFlowMapper = MappersInjection.openBarclaysFlowMapper,
                environmentManager = BaseInjection.environmentManager,
                currentBrandMarketHeader = BaseInjection.currentBrand.brandCode,
                previewDateProvider = previewDateProvider,
                loyaltyApiHeadersProvider = loyaltyApiHeadersProvider,
                loyaltyLogger = FrameworkInjection.loyaltyLogger,
            )
        }
    }

    val accountLoyaltyOptionsProvider: AccountLoyaltyOptionsProvider by lazy {
        AccountLoyaltyOptionsProvider(
            context = BaseInjection.context,
            brand = currentBrand,
            brandBackgroundProvider = MappersInjection.brandBackgroundProvider
        )
    }

    /**
     * Owns its own PreviewTypePreferenceImpl built from the app context.
     */
    val loyaltyApiHeadersProvider: LoyaltyApiHeadersProviderImpl by lazy {
        LoyaltyApiHeadersProviderImpl(
            previewTypePreference = PreviewTypePreferenceImpl(
                context = BaseInjection.context
            )
        )
    }

    val amsDateStringPreference: AmsDateStringPreferenceImpl by lazy {
        AmsDateStringPreferenceImpl(context = BaseInjection.context)
    }

    /**
     * First access also creates amsDateStringPreference through its lazy delegate.
     */
    val previewDateProvider: PreviewDateProviderImpl by lazy {
        PreviewDateProviderImpl(amsDatePreference = amsDateStringPreference)
    }

    override fun onDestroyInstances() {
        // Only the card manager field is reset here; the lazy providers keep their values for as
        // long as this container lives.
        _barclaysCardManager = null
        super.onDestroyInstances()
    }
}
