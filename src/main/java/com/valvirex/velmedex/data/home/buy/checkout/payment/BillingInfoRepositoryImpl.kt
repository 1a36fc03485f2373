package com.valvirex.velmedex.data.home.buy.checkout.payment

import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import app.payment3.PaymentInfoRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBodyCard
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sent as the CVV whenever a saved card is picked by id alone; sendPaymentCardId takes no CVV from
 * its caller.
 */
private const val DEFAULT_CVV = ""

/**
 * Each method returns a cold flow: the data source call runs again on every collection, and each
 * collection emits exactly one result.
 */
internal class BillingInfoRepositoryImpl(
    private val billingInfoDataSource: BillingInfoDataSource,
    private val addressMapper: CheckoutAddressMapper,
    private val cardMapper: CheckoutCardMapper,
    private val checkoutDataMapper: CheckoutDataMapper,
) : PaymentInfoRepository {

    override fun sendPaymentCardId(
        cardId: String,
        microserviceHeader: String?,
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // A success is mapped to a Checkout; a Failure is emitted unchanged, so its AuthError
        // reaches the collector without any mapping.
        when (val checkoutResponse =
            billingInfoDataSource.sendPaymentCardId(
                CheckoutBillingCardIdBody(CheckoutCardIdBody(cardId, DEFAULT_CVV)),
                microserviceHeader,
            )) {
            is Success ->
                emit(
                    Success(checkoutDataMapper.mapCheckout(checkoutResponse.value)),
                )

            is Failure -> emit(checkoutResponse)
        }
    }

    override fun sendPaymentInfo(
        checkoutCard: CheckoutCard,
        address: CheckoutAddress,
        microserviceHeader: String?,
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // The address and card are mapped before the call, so if a mapper throws, the flow ends
        // before anything is sent.
        when (
            val checkoutResponse =
                billingInfoDataSource.sendPaymentInfo(
                    CheckoutBillingInfoBody(
                        address = addressMapper.toCheckoutAddressBody(address),
                        card = cardMapper.toCheckoutCardBody(checkoutCard),
                    ),
                    microserviceHeader,
                )
        ) {
            is Success ->
                emit(
                    Success(
                        checkoutDataMapper.mapCheckout(checkoutResponse.value),
                    ),
                )

            is Failure ->
                emit(checkoutResponse
                )
        }
    }

    override fun updateExpirationDate(
        cardId: String,
        cvv: String,
        expirationDate: String,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // Unlike sendPaymentCardId, this forwards the caller's cvv, along with the new expiration
        // date, exactly as given.
        when (
            val checkoutResponse =
                billingInfoDataSource.updateCardExpirationDate(
                    CheckoutUpdateCardBody(
                        card =
                            CheckoutUpdateCardBodyCard(
                                cardId = cardId,
                                cvv = cvv,
                                expirationDate = expirationDate,
                            ),
                    ),
                    microserviceHeader,
                )
        ) {
            is Success ->
                emit(
                    Success(
                        checkoutDataMapper.mapCheckout(checkoutResponse.value),
                    ),
                )

            is Failure ->
                emit(checkoutResponse
                )
        }
    }
}
