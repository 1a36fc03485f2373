/*
 * Selects a saved payment method on the checkout. It builds an update body from the method's card
 * and billing address with the SELECT operation and sends it through
 * billingInfoUseCase.updatePaymentMethod. The resulting flow is collected with
 * AutoApplyPaymentMethodCollector, which navigates on success or offers a retry on failure.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation

internal suspend fun AutoApplyCheckoutInfoViewModel.updatePaymentMethodAndGoToCheckout(
    paymentMethod: PaymentMethod?,
    navigation: TallaVanNavigation,
    bagType: BagType,
    isThereBackorderCartItem: Boolean,
    bagSellerType: BagSellerType
) {
    // A null method ends the call before any request is built or any collector is created, so
    // nothing is emitted and the loader is not changed here.
    if (paymentMethod == null) return
    billingInfoUseCase.updatePaymentMethod(
        CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
            card = paymentMethod.card.toCheckoutCard(),
            billingAddress = paymentMethod.billingAddress,
            paymentMethodOperationType = PaymentMethodOperationType.SELECT
        )
    ).collect(
        AutoApplyPaymentMethodCollector(
            viewModel = this,
            navigation = navigation,
            bagType = bagType,
            isThereBackorderCartItem = isThereBackorderCartItem,
            bagSellerType = bagSellerType,
            paymentMethod = paymentMethod
        )
    )
}
