/*
 * Builds the ViewModel factory for the new-order confirmation screen. It wires
 * NewOrderConfirmationViewModel to mappers, use cases and framework services taken from the shared
 * injection objects. Nothing is resolved when the container is constructed. Every dependency is
 * read inside the initializer, so it reflects the injection objects at the moment a
 * ViewModelProvider first asks for this ViewModel.
 */
package com.valvirex.velmedex.di.containers.buy

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.viewmodel.NewOrderConfirmationViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager

class NewOrderConfirmationContainer : BaseContainer() {

    val newOrderConfirmationViewModel = viewModelFactory {
        // The initializer runs once per ViewModel creation, not once per lookup: a ViewModelStore
        // that already holds the instance reuses it and skips this block.
        initializer {
            // All arguments, including the deeplink customer id and the current brand, are
            // evaluated once here, so a ViewModel that already exists does not see later
            // reassignments of those values.
            NewOrderConfirmationViewModel(
                orderConfirmationUiMapper = MappersInjection.provideOrderConfirmationUiMapper(),
                storeUseCase = UseCasesInjection.storeUseCase,
                checkoutPlaceOrderParcelableMapper = MappersInjection.checkoutPlaceOrderParcelableMapper,
                accountUseCase = UseCasesInjection.accountUseCase,
                personalizationService = FrameworkInjection.personalizationService,
                valueCenterFlagUseCase = UseCasesInjection.valueCenterFlagUseCase,
                pushNotificationMessageUseCase = UseCasesInjection.pushNotificationMessageUseCase,
                getOrderConfirmationRecommendationsUseCase = UseCasesInjection.getOrderConfirmationRecommendationsUseCase,
                sessionServiceManager = FrameworkInjection.sessionServiceManager,
                customerIdFromDeeplink = BaseInjection.appContainer.customerIdFromDeeplink,
                productRecommendationFeatureFlagHelper = FrameworkInjection.productRecommendationFeatureFlagHelper,
                certonaFeatureFlagHelper = FrameworkInjection.certonaFeatureFlagHelper,
                singleBrandBagValidatorUseCase = UseCasesInjection.cartItemSingleBrandBagValidatorUseCase,
                storeUiMapper = MappersInjection.storeUiMapper,
                currentBrand = BrandManager.INSTANCE.currentBrand,
                mergeBagUserBagInteractionUseCase = FrameworkInjection.mergeBagUserBagInteractionUseCase
            )
        }
    }

}
