/*
 * Turns a domain PaymentCard into the AddPaymentMethodRequestBody sent to the server. Every field
 * is copied one to one, with no validation, formatting or defaulting along the way.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCardBillingAddress

class PaymentMethodsMapper {
    /**
     * The id is passed through as it is, so a card without an id gives a request body without one.
     */
    fun toAddPaymentMethodRequestBody(
        paymentCard: PaymentCard
    ): AddPaymentMethodRequestBody {

        // The billing address is rebuilt field by field as a PaymentCardBillingAddress, so a field
        // added to the domain address is not sent until it is also mapped here. The temporary flag
        // is always copied, so PaymentCardInfo's false default never applies on this path.
        return AddPaymentMethodRequestBody(
            id = paymentCard.id,
            paymentObject = PaymentCardInfo(
                PaymentCardBillingAddress(
                    firstName = paymentCard.paymentObject.billingAddress.firstName,
                    lastName = paymentCard.paymentObject.billingAddress.lastName,
                    address1 = paymentCard.paymentObject.billingAddress.address1,
                    address2 = paymentCard.paymentObject.billingAddress.address2,
                    city = paymentCard.paymentObject.billingAddress.city,
                    state = paymentCard.paymentObject.billingAddress.state,
                    country = paymentCard.paymentObject.billingAddress.country,
                    zip = paymentCard.paymentObject.billingAddress.zip,
                    phone = paymentCard.paymentObject.billingAddress.phone
                ),
                expirationDate = paymentCard.paymentObject.expirationDate,
                cardType = paymentCard.paymentObject.cardType,
                cardBrand = paymentCard.paymentObject.cardBrand,
                temporary = paymentCard.paymentObject.temporary,
                lastFour = paymentCard.paymentObject.lastFour
            )
        )
    }
}
