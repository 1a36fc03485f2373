/*
 * Manages a customer's stored cards through the headless credit-card service. Each method builds a
 * Retrofit call keyed by the external customer id and runs it through the inherited makeCall
 * helpers, which return a Result. Only the listing carries data back; add, update and delete yield
 * Unit on success. None of the calls passes appName, so the service's default header value is
 * always sent.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless

import com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSource
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.PaymentMethodsHeadlessMapper
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class PaymentMethodsHeadlessDataSourceImpl(
    private val paymentMethodsHeadlessService: PaymentMethodsHeadlessService,
    private val paymentMethodsHeadlessMapper: PaymentMethodsHeadlessMapper
): ErrorHandlerDataSource(), PaymentMethodsHeadlessDataSource {

    /**
     * makeCallWithTransformation is needed here because the response type differs from the domain
     * type. The lambda converts the list item by item, so an empty response becomes an empty list.
     */
    override fun getPaymentMethods(
        externalCustomerId: String,
        country: String
    ): Result<List<PaymentMethod>, Error> =
        makeCallWithTransformation(
            call = paymentMethodsHeadlessService.getPaymentMethods(
                externalCustomerId = externalCustomerId,
                countryCode = country
            ),
            transformation = { paymentMethodResponse ->
                paymentMethodResponse.map {
                    paymentMethodsHeadlessMapper.toDomainModel(it)
                }
            }
        )

    /**
     * The country goes out as the market_code query parameter, while the listing sends it as
     * country_code.
     */
    override fun addPaymentMethod(
        externalCustomerId: String,
        paymentCard: PaymentCard,
        country: String
    ): Result<Unit, Error> = makeCall(call = paymentMethodsHeadlessService.addPaymentMethod(
        externalCustomerId = externalCustomerId,
        marketCode = country,
        body = paymentMethodsHeadlessMapper.toRequestModel(paymentCard)
    ))

    /**
     * The vault id for the path is taken from the card being updated, so only the customer id is
     * passed separately.
     */
    override fun updatePaymentMethod(
        externalCustomerId: String,
        updatePaymentCard: UpdatePaymentCard
    ): Result<Unit, Error> = makeCall(call = paymentMethodsHeadlessService.updatePaymentMethod(
        vaultId = updatePaymentCard.id,
        externalCustomerId = externalCustomerId,
        body = paymentMethodsHeadlessMapper.toUpdateRequestModel(updatePaymentCard)))

    override fun deletePaymentMethod(
        externalCustomerId: String,
        vaultId: String
    ): Result<Unit, Error> = makeCall(call = paymentMethodsHeadlessService.deletePaymentMethod(
        vaultId = vaultId, externalCustomerId = externalCustomerId))
}
