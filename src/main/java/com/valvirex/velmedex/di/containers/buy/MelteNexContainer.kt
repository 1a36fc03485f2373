/*
 * Supplies ViewModelProvider.Factory instances for the accelerated checkout review screen and its
 * payment and gift card screens. Each factory is built with the androidx
 * viewModelFactory/initializer DSL. Its initializer lambda reads use cases, mappers and framework
 * services from the shared injection objects only when a view model is actually created. The
 * review view model needs two caller-supplied callbacks, and the add-payment view model needs a
 * flag, so both are exposed through functions rather than properties. Whether an existing view
 * model is reused is decided by the ViewModelProvider and its store, not here.
 */
package com.valvirex.velmedex.di.containers.buy

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.WrapperInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.GiftCardViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.AcceleratedAddPaymentViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit.AcceleratedEditPaymentViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.MelteNexViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.support.iovation.utils.IovationManagerImpl

class MelteNexContainer : BaseContainer() {

    /**
     * The factory is built once, when the container is constructed. The arguments inside the
     * initializer are read each time the factory creates a view model, so the injection objects'
     * values at creation time are used. The arguments are positional and must keep the order of
     * the PaymentMethodSelectorViewModel constructor.
     */
    val paymentMethodSelectorViewModel = viewModelFactory {
        initializer {
            PaymentMethodSelectorViewModel(
                UseCasesInjection.paymentMethodBuilderUseCase,
                UseCasesInjection.payPalSelectorStateUseCase,
                UseCasesInjection.afterpaySelectorStateUseCase,
                UseCasesInjection.klarnaSelectorStateUseCase,
                UseCasesInjection.billingInfoUseCase,
                UseCasesInjection.checkExclusiveItemsInBagUseCase,
                UseCasesInjection.accountUseCase,
                UseCasesInjection.upsUseCase,
                UseCasesInjection.localSelectedPaymentMethodIdUseCase,
                UseCasesInjection.updateSelectedPaymentMethodUseCase,
                MappersInjection.paymentMethodSelectorUIMapper,
                MappersInjection.upsInformationMapper,
                FrameworkInjection.cardValidator,
                FrameworkInjection.sharedFeatureFlagsHelper,
                FrameworkInjection.checkoutFeatureFlagsHelper
            )
        }
    }

    /**
     * Callers reach this only through provideViewModelFactory. onWebViewClickCallback is bound
     * into the review UI mapper, and the nullable savingsCalculatorCallback is bound into the card
     * promo mapper. Neither callback is passed to the view model directly.
     */
    private fun initMelteNexViewModel(
        onWebViewClickCallback: (String) -> Unit,
        savingsCalculatorCallback: ((String) -> Unit)?
    ): MelteNexViewModel {
        // IovationManagerImpl, BagEventsAnalyticsImpl and CardApplyDataHelperImpl are constructed
        // here, so each new review view model gets its own instances. Every other dependency comes
        // from the injection objects.
        return MelteNexViewModel(
            UseCasesInjection.checkoutPlaceOrderUseCase,
            MappersInjection.initMelteNexUiMapper(BaseInjection.context, onWebViewClickCallback),
            UseCasesInjection.accountUseCase,
            UseCasesInjection.shippingInfoUseCase,
            UseCasesInjection.cartItemSingleBrandBagValidatorUseCase,
            IovationManagerImpl(BaseInjection.context),
            FrameworkInjection.featureFlagHelper,
            MappersInjection.deliveryUiMapper,
            UseCasesInjection.redeemPointsUseCase,
            MappersInjection.redeemingStatusMessageUiMapper,
            MappersInjection.payPalPaymentUiMapper,
            MappersInjection.reviewPlaceOrderUIMapper,
            MappersInjection.checkoutPlaceOrderParcelableMapper,
            UseCasesInjection.billingInfoUseCase,
            FrameworkInjection.checkoutFeatureFlagsHelper,
            UseCasesInjection.savingCalculatorUseCase,
            FrameworkInjection.walletFeatureFlagHelper,
            BagEventsAnalyticsImpl(FrameworkInjection.analyticsService),
            MappersInjection.initCardPromoUiMapper(savingsCalculatorCallback),
            UseCasesInjection.amsKeyValueLocalContentUseCase,
            UseCasesInjection.signedInStatusUseCase,
            UseCasesInjection.cardAcquisitionAmsUseCase,
            UseCasesInjection.getCardMemberExclusiveItemsUseCase,
            FrameworkInjection.newRelicClient,
            CardApplyDataHelperImpl(FrameworkInjection.checkoutFeatureFlagsHelper),
            FrameworkInjection.cardValidator,
            UseCasesInjection.checkoutUPSMessagePreferenceUseCase,
            UseCasesInjection.upsUseCase,
            UseCasesInjection.localSelectedPaymentMethodIdUseCase,
            UseCasesInjection.newCardAddedCvvUseCase,
            FrameworkInjection.personalizationService,
            FrameworkInjection.beltatoManager,
            FrameworkInjection.klarnaEventAnalytics,
            FrameworkInjection.signifydManager,
            WrapperInjection.headerProvider
        )
    }

    /**
     * Returns a new factory on every call, with both callbacks captured by its initializer;
     * nothing invokes the callbacks here. If the ViewModelStore already holds a review view model,
     * the provider never asks this factory to create one, and the newly passed callbacks go
     * unused.
     */
    fun provideViewModelFactory(
        onWebViewClickCallback: (String) -> Unit,
        savingsCalculatorCallback: ((String) -> Unit)?
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            initializer {
                initMelteNexViewModel(
                    onWebViewClickCallback = onWebViewClickCallback,
                    savingsCalculatorCallback = savingsCalculatorCallback
                )
            }
        }
    }

    /**
     * The error-message map is built from BaseInjection.context each time a GiftCardViewModel is
     * created, not once for the whole container.
     */
    val giftCardViewModel = viewModelFactory {
        initializer {
            GiftCardViewModel(
                UseCasesInjection.giftCardUseCase,
                UseCasesInjection.giftCardVaultEntriesUseCase,
                UseCasesInjection.billingInfoUseCase,
                GiftCardViewModel.createErrorMessages(BaseInjection.context),
                MappersInjection.giftCardListUiMapper,
                FrameworkInjection.newRelicClient
            )
        }
    }

    /**
     * Takes no arguments, so a single factory held in this property serves every creation.
     */
    val acceleratedEditPaymentViewModel = viewModelFactory {
        initializer {
            AcceleratedEditPaymentViewModel(
                UseCasesInjection.billingInfoUseCase,
                UseCasesInjection.updateSelectedPaymentMethodUseCase,
                MappersInjection.acceleratedAddPaymentUIMapper,
                MappersInjection.checkoutUiAddressMapper
            )
        }
    }

    /**
     * fromPaymentChooser is captured by the initializer and passed as the last constructor
     * argument. Because each call makes a new factory, callers can request different flag values,
     * subject to the same store reuse as the review factory.
     */
    fun provideAcceleratedAddPaymentViewModel(fromPaymentChooser: Boolean): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            AcceleratedAddPaymentViewModel(
                UseCasesInjection.billingInfoUseCase,
                UseCasesInjection.creditCardVaultEntriesUseCase,
                UseCasesInjection.updateSelectedPaymentMethodUseCase,
                MappersInjection.acceleratedAddPaymentUIMapper,
                MappersInjection.billingInfoCheckoutCardMapper,
                MappersInjection.checkoutUiAddressMapper,
                fromPaymentChooser
            )
        }
    }

    /**
     * A custom getter with no backing field, so each read returns whatever
     * FrameworkInjection.checkoutFeatureFlagsHelper holds at that moment.
     */
    val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
        get() = FrameworkInjection.checkoutFeatureFlagsHelper
}
