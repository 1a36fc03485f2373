package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.chooser.ChooserListMapper
import app.checkout.chooser.ShippingInfoUpsMapper
import app.experiment.ExperimentService
import app.payment3.PaymentInfoInteractor
import app.payment3.PayPalButtonStateResolver
import app.tracking.FeatureFlagGate
import mitaro.GiftCardValidator
import cart.GatedProductItemIds
import checkout.afterpay.AfterpayButtonStateMapper
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import ui.AccountUseCase

class PaymentMethodViewModelFactory(
    private val accountUseCase: AccountUseCase,
    private val paymentInfoInteractor: PaymentInfoInteractor,
    private val payPalButtonStateResolver: PayPalButtonStateResolver,
    private val afterpayButtonStateMapper: AfterpayButtonStateMapper,
    private val giftCardValidator: GiftCardValidator,
    private val gatedProductItemIds: GatedProductItemIds,
    private val chooserListMapper: ChooserListMapper,
    private val cardValidator: CardValidatorImpl,
    private val fragment: PaymentMethodBottomSheetDialogFragment,
    private val experimentService: ExperimentService
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request yields a PaymentMethodViewModel; the unchecked cast
     * means a request for another type fails later, where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a fresh ShippingInfoUpsMapper and FeatureFlagGate, and the payment
        // helper is read from the fragment at creation time.
        return PaymentMethodViewModel(
            accountUseCase, paymentInfoInteractor,
            payPalButtonStateResolver, afterpayButtonStateMapper,
            giftCardValidator, gatedProductItemIds, chooserListMapper,
            cardValidator, PaymentMethodBottomSheetDialogFragment.getPaymentHelperOf(fragment), ShippingInfoUpsMapper(),
            FeatureFlagGate(experimentService)
        ) as T
    }
}
