/*
 * Supplies the marketplace screen with its ViewModel through a factory with one initializer. It
 * passes the account and benefits use cases, the marketplace UI mapper, analytics and the logger,
 * plus the brand and loyalty providers in this container's scope.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel

class MarketplaceContainer : LoyaltyContainer() {

    /**
     * Requesting any class other than MarketplaceViewModel from this factory throws, because it
     * registers just one initializer.
     */
    val marketplaceViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            MarketplaceViewModel(
                UseCasesInjection.accountUseCase,
                UseCasesInjection.fetchCustomerBenefitsUseCase,
                currentBrand,
                MappersInjection.marketplaceUiMapper,
                previewDateProvider,
                loyaltyApiHeadersProvider,
                FrameworkInjection.analyticsService,
                FrameworkInjection.loyaltyLogger
            )
        }
    }
}
