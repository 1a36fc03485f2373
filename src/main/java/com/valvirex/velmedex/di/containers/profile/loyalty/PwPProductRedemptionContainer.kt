/*
 * Supplies a ViewModel factory for the PwP product redemption screen. Its single initializer
 * builds a PwPProductRedemptionViewModel from use cases, mappers and framework services held by
 * the injection singletons. It also passes previewDateProvider, loyaltyApiHeadersProvider and
 * currentBrand, which are resolved without a qualifier rather than from those singletons. Callers
 * hand the factory to a ViewModelProvider, which runs the initializer only when no instance exists
 * yet for its key.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.PwPProductRedemptionViewModel

class PwPProductRedemptionContainer : LoyaltyContainer() {
    /**
     * The factory object is created with the container, but nothing it wires is read until a
     * ViewModel is actually requested.
     */
    val pwPProductRedemptionViewModelFactory = viewModelFactory {
        initializer {
            PwPProductRedemptionViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                fetchCustomerBenefitsUseCase = UseCasesInjection.fetchCustomerBenefitsUseCase,
                marketplaceUiMapper = MappersInjection.marketplaceUiMapper,
                rewardRedemptionUiMapper = MappersInjection.rewardRedemptionUiMapper,
                addToCartUseCase = UseCasesInjection.addToCartUseCase,
                personalizationPreferences = FrameworkInjection.personalizationPreferences,
                previewDateProvider = previewDateProvider,
                loyaltyApiHeadersProvider = loyaltyApiHeadersProvider,
                loyaltyAccountAnalytics = FrameworkInjection.accountEventsAnalytics,
                localeHelper = FrameworkInjection.localeHelperAdapter,
                brand = currentBrand,
                analyticsService = FrameworkInjection.analyticsService,
                loyaltyLogger = FrameworkInjection.loyaltyLogger
            )
        }
    }
}
