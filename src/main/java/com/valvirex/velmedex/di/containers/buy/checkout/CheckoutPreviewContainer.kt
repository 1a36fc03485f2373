/*
 * Provides the factory that builds CheckoutPreviewViewModel from the email lookup use case, its
 * mappers, feature flags, analytics and the current brand.
 */
package com.valvirex.velmedex.di.containers.buy.checkout

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewViewModel

class CheckoutPreviewContainer : BaseContainer() {
    /**
     * The factory is made once per container, but the brand and the other dependencies are read
     * only when the initializer runs, so a ViewModel gets the brand that is current at its
     * creation.
     */
    val checkoutPreviewViewModelFactory = viewModelFactory {
        initializer {
            CheckoutPreviewViewModel(
                emailLookupUseCase = UseCasesInjection.emailLookupUseCase,
                checkoutPreviewUiMapper = MappersInjection.checkoutPreviewUiMapper,
                validationHelper = MappersInjection.validationHelper,
                sharedFeatureFlagsHelper = FrameworkInjection.sharedFeatureFlagsHelper,
                analyticsService = FrameworkInjection.analyticsService,
                brand = BaseInjection.brandManager.currentBrand
            )
        }
    }
}
