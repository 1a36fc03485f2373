/*
 * Builds PaymentMethodViewModel instances for a ViewModelProvider from dependencies supplied at
 * construction. The constructor holds shared services and the chooser fragment. The create method
 * combines these with a dependency taken from the fragment and with two fresh helpers.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.chooser.ChooserListMapper
import app.checkout.chooser.ShippingInfoUpsMapper
import mitaro.GiftCardValidator
import app.payment3.PaymentInfoInteractor
import app.payment3.PayPalButtonStateResolver
import account.AccountUseCase
import checkout.afterpay.AfterpayButtonStateMapper
import cart.GatedProductItemIds
import app.experiment.ExperimentService
import app.tracking.FeatureFlagGate
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl

class PaymentMethodViewModelFactory(
    private val accountUseCase: AccountUseCase,
    private val paymentInfoInteractor: PaymentInfoInteractor,
    private val payPalButtonStateResolver: PayPalButtonStateResolver,
    private val afterpayButtonStateMapper: AfterpayButtonStateMapper,
    private val giftCardValidator: GiftCardValidator,
    private val gatedProductItemIds: GatedProductItemIds,
    private val chooserListMapper: ChooserListMapper,
    private val cardValidator: CardValidatorImpl,
    private val fragment: PaymentMethodChooserBottomSheetDialogFragment,
    private val experimentService: ExperimentService
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always constructs PaymentMethodViewModel; the cast to U cannot be
     * checked under erasure, so a mismatch surfaces as ClassCastException only once the result is
     * used as U. ShippingInfoUpsMapper and FeatureFlagGate are new on each call, and
     * provideViewModelDependency is read from the fragment at creation time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U =
        PaymentMethodViewModel(
            accountUseCase,
            paymentInfoInteractor,
            payPalButtonStateResolver,
            afterpayButtonStateMapper,
            giftCardValidator,
            gatedProductItemIds,
            chooserListMapper,
            cardValidator,
            fragment.provideViewModelDependency(),
            ShippingInfoUpsMapper(),
            FeatureFlagGate(experimentService)
        )
                as U
}
