/*
 * Supplies a ViewModel factory for the PayPal flow in the bag. It builds PayPalSharedViewModel
 * from shared use cases and mappers plus a PayPalHelper tied to the calling activity. Callers pass
 * the activity, the PayPal user action and whether the flow started from the home bag. The factory
 * captures these and hands them to the helper when the ViewModel is created.
 */
package com.valvirex.velmedex.di.containers.buy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.WrapperInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel

class PaypalContainer : BaseContainer() {

    /**
     * Each call returns a new factory, so the ViewModel is built with the arguments of the call
     * whose factory actually creates it.
     */
    fun initPaypalSharedViewModel(
        activity: AppCompatActivity,
        payPalUserAction: PayPalHelper.PayPalUserAction,
        isHomeBagFlow: Boolean
    ) = viewModelFactory {
        // initPaypalHelper is called only when a ViewModel is created, not when the factory is
        // built.
        initializer {
            PayPalSharedViewModel(
                createDraftOrderUseCase = UseCasesInjection.createDraftOrderUseCase,
                getCheckoutUseCase = UseCasesInjection.getCheckoutUseCase,
                billingInfoUseCase = UseCasesInjection.billingInfoUseCase,
                payPalTokenUseCase = UseCasesInjection.payPalTokenUseCase,
                brandUseCase = UseCasesInjection.brandUseCase,
                signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                payPalHelper = WrapperInjection.initPaypalHelper(
                    activity = activity,
                    payPalUserAction = payPalUserAction,
                    isHomeBagFlow = isHomeBagFlow
                ),
                checkoutParcelableMapper = MappersInjection.checkoutParcelableMapper,
                bagTypeParcelableMapper = MappersInjection.bagTypeParcelableMapper,
                payPalUiMapper = MappersInjection.payPalMyBagUiMapper,
                newRelicClient = FrameworkInjection.newRelicClient,
                checkoutFeatureFlagsHelper = FrameworkInjection.checkoutFeatureFlagsHelper
            )
        }
    }

}
