/*
 * Turns checkout payment-method changes into data source calls and maps the reply into a domain
 * Checkout. updateCheckoutInfo casts the generic CheckoutBody, picks one of four data source calls
 * by subtype, and builds each request body from the mappers and the constant CVV. It then passes a
 * success through CheckoutDataMapper. No state is kept between calls beyond the injected data
 * source and mappers, so updates need no particular order.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBodyCard
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.UnselectPaymentMethodBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodUpdateBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sent as the CVV whenever a saved card is picked or edited by id alone; the bodies carry no CVV.
 */
private const val DEFAULT_CVV = ""

/**
 * Each update returns a cold flow: the data source call runs again on every collection, and each
 * collection emits exactly one result.
 */
internal class BillingInfoRepositoryImpl(
    private val billingInfoDataSource: BillingInfoDataSource,
    private val addressMapper: CheckoutAddressBodyMapper,
    private val cardMapper: CheckoutCardBodyMapper,
    private val checkoutDataMapper: CheckoutDataMapper,
) : CheckoutUpdateRepository {

    /**
     * The body must be a PaymentMethodUpdateBody; each kind goes to its own data source call. A
     * success is mapped to a Checkout; a Failure is emitted unchanged.
     */
    override fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, Error>> = flow {
        // The cast is unchecked: a CheckoutBody of another type throws ClassCastException when the
        // flow is collected, so the collector gets an exception rather than a Failure. The else
        // branch does the same with IllegalArgumentException for any PaymentMethodUpdateBody
        // subtype not listed here. Only AddPayment sends full address and card data; SelectPayment
        // and EditPayment send just the card token, and UnselectPayment sends an empty body.
        val checkoutResponse = when (val paymentBody = body as PaymentMethodUpdateBody) {
            is PaymentMethodUpdateBody.SelectPayment ->
                billingInfoDataSource.sendPaymentCardId(
                    CheckoutBillingCardIdBody(CheckoutCardIdBody(paymentBody.cardToken, DEFAULT_CVV)),
                    headers,
                )

            is PaymentMethodUpdateBody.AddPayment ->
                billingInfoDataSource.sendPaymentInfo(
                    CheckoutBillingInfoBody(
                        billingAddress = addressMapper.toAddressBody(paymentBody.checkoutAddress),
                        card = cardMapper.toCardBody(paymentBody.checkoutCard),
                    ),
                    headers,
                )

            is PaymentMethodUpdateBody.EditPayment ->
                billingInfoDataSource.updatePaymentInfo(
                    CheckoutUpdateCardBody(
                        card =
                            CheckoutUpdateCardBodyCard(
                                id = paymentBody.cardToken,
                                cvv = DEFAULT_CVV,
                                expirationDate = paymentBody.expirationDate,
                            ),
                    ),
                    headers,
                )

            is PaymentMethodUpdateBody.UnselectPayment ->
                billingInfoDataSource.unselectPaymentMethod(UnselectPaymentMethodBody(), headers)

            else -> throw IllegalArgumentException("Unsupported payment method update: $paymentBody")
        }
        // Only the success value needs mapping, so exactly one item is emitted per collection; if
        // toCheckout throws, that exception also reaches the collector instead of becoming a
        // Failure.
        when (checkoutResponse) {
            is Success -> emit(Success(checkoutDataMapper.toCheckout(checkoutResponse.value)))
            is Failure -> emit(checkoutResponse)
        }
    }
}
