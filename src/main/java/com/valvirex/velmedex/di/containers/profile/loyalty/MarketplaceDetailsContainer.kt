/*
 * Creates the marketplace details ViewModel through a factory. Use cases, the marketplace UI
 * mapper and the loyalty logger come from the injection objects, and the brand and loyalty
 * providers come from this container's scope.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceDetailsViewModel

class MarketplaceDetailsContainer: LoyaltyContainer() {

    /**
     * This property shares its name with the one in MarketplaceContainer but builds
     * MarketplaceDetailsViewModel, so callers must take it from this container.
     */
    val marketplaceViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            MarketplaceDetailsViewModel(
                UseCasesInjection.accountUseCase,
                UseCasesInjection.fetchCustomerBenefitsUseCase,
                MappersInjection.marketplaceUiMapper,
                previewDateProvider,
                loyaltyApiHeadersProvider,
                currentBrand,
                FrameworkInjection.loyaltyLogger
            )
        }
    }
}
