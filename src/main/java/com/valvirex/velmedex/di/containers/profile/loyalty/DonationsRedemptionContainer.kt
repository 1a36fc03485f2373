/*
 * Builds the ViewModel factory for the donations redemption screen. It combines shared use cases,
 * two UI mappers, analytics and the logger with the preview date provider, loyalty API headers
 * provider and current brand that this container reads unqualified.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.DonationsRedemptionViewModel

class DonationsRedemptionContainer: LoyaltyContainer() {

    /**
     * The factory registers a single initializer, so asking it for any class other than
     * DonationsRedemptionViewModel throws instead of creating something.
     */
    val donationsRedemptionViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        // The lambda runs only when a ViewModelProvider has no cached instance for its owner, so
        // the dependencies are read then, not when the container is built.
        initializer {
            DonationsRedemptionViewModel(
                UseCasesInjection.accountUseCase,
                UseCasesInjection.fetchCustomerBenefitsUseCase,
                MappersInjection.marketplaceUiMapper,
                MappersInjection.donationsRedemptionUiMapper,
                previewDateProvider,
                loyaltyApiHeadersProvider,
                FrameworkInjection.accountEventsAnalytics,
                currentBrand,
                FrameworkInjection.analyticsService,
                FrameworkInjection.loyaltyLogger
            )
        }
    }
}
