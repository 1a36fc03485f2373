/*
 * Provides the factory that creates RewardRedemptionViewModel from shared use cases, mappers and
 * framework services, along with the loyalty values the container resolves without a qualifier.
 * Unlike the PwP container, it passes claimRewardUseCase instead of the add-to-cart use case and
 * leaves out the personalization and locale dependencies.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionViewModel

class RewardRedemptionContainer : LoyaltyContainer() {
    val rewardRedemptionViewModelFactory = viewModelFactory {
        initializer {
            // Each ViewModelProvider request with no cached instance runs this constructor again,
            // so every argument reflects the injection singletons at that moment.
            RewardRedemptionViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                fetchCustomerBenefitsUseCase = UseCasesInjection.fetchCustomerBenefitsUseCase,
                marketplaceUiMapper = MappersInjection.marketplaceUiMapper,
                rewardRedemptionUiMapper = MappersInjection.rewardRedemptionUiMapper,
                claimRewardUseCase = UseCasesInjection.claimRewardUseCase,
                brand = currentBrand,
                loyaltyAccountAnalytics = FrameworkInjection.accountEventsAnalytics,
                previewDateProvider = previewDateProvider,
                loyaltyApiHeadersProvider = loyaltyApiHeadersProvider,
                analyticsService = FrameworkInjection.analyticsService,
                loyaltyLogger = FrameworkInjection.loyaltyLogger
            )
        }
    }
}
