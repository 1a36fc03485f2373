/*
 * Converts a domain checkout edit into the request body that updates a draft order. The public
 * extension switches on the edit's variant. Address, shipping method, pickup and gift message
 * edits go through buildDeliveryGroups, and payment edits go through buildPaymentMethods, each
 * producing a one-element list. Billing addresses for every payment kind are mapped by
 * toCompositeBillingAddress, and no state is shared, so calls can come in any order.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeDraftOrderBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

/**
 * Positions of year and month after the expiration date is split on HYPHEN.
 */
private const val FIRST_INDEX = 0
private const val SECOND_INDEX = 1
private const val HYPHEN = "-"
/**
 * Token type label sent for both the card token and the gift card PIN token.
 */
private const val TOKEN_FORMAT = "VAULT_ID"

/**
 * Every variant sets orderId to draftOrderId and passes only one of the two lists, delivery groups
 * or payment methods. paymentId is read only in the PaymentMethod branch.
 */
fun CompositeDraftOrderBody.buildCompositeDraftOrderRequestBody(
    draftOrderId: String,
    paymentId: String
): CompositeDraftOrderRequestBody {
    // ShippingMethod sends its address along with the method id, whereas ShippingAddress sends the
    // address alone.
    return when (this) {
        is CompositeDraftOrderBody.ShippingAddress -> CompositeDraftOrderRequestBody(
            draftOrderId = draftOrderId,
            deliveryGroups = buildDeliveryGroups(
                groupId,
                groupType,
                shippingAddress = shippingAddress
            )
        )

        is CompositeDraftOrderBody.ShippingMethod -> CompositeDraftOrderRequestBody(
            draftOrderId = draftOrderId,
            deliveryGroups = buildDeliveryGroups(
                groupId,
                groupType,
                shippingMethodId,
                shippingAddress
            )
        )

        is CompositeDraftOrderBody.PickUp -> CompositeDraftOrderRequestBody(
            draftOrderId = draftOrderId,
            deliveryGroups = buildDeliveryGroups(
                groupId,
                groupType,
                pickUpPerson = pickUpPerson,
                storeNumber = storeNumber
            )
        )

        is CompositeDraftOrderBody.GiftMessage -> CompositeDraftOrderRequestBody(
            draftOrderId = draftOrderId,
            deliveryGroups = buildDeliveryGroups(
                groupId,
                groupType,
                giftMessage = giftMessage
            )
        )

        is CompositeDraftOrderBody.PaymentMethod -> CompositeDraftOrderRequestBody(
            draftOrderId = draftOrderId,
            paymentMethods = buildPaymentMethods(this, paymentId)
        )
    }
}

/**
 * Always returns exactly one group; parameters left at null stay null in the request, so each
 * caller fills only the fields of its own edit.
 */
private fun buildDeliveryGroups(
    groupId: String,
    groupType: String,
    shippingMethodId: String? = null,
    shippingAddress: CheckoutAddress? = null,
    pickUpPerson: Person? = null,
    storeNumber: String? = null,
    giftMessage: String? = null
): List<CompositeDeliveryGroup.CompositeDeliveryGroupRequest> {
    // A missing storeNumber becomes an empty string, but it is used only when a pickup person is
    // given; without one the pickup request is null.
    return listOf(
        CompositeDeliveryGroup.CompositeDeliveryGroupRequest(
            deliveryGroupId = groupId,
            groupType = groupType,
            shippingAddress = shippingAddress?.toCompositeShippingAddressRequest(),
            shippingMethodId = shippingMethodId,
            pickupPerson = pickUpPerson?.toCompositePickupPersonRequest(storeNumber.orEmpty()),
            giftMessage = giftMessage?.toCompositeGiftMessage()
        )
    )
}

/**
 * Builds a single payment entry in which only the field matching the variant's subtype is
 * non-null, because the other four as? casts yield null.
 */
private fun buildPaymentMethods(
    paymentMethod: CompositeDraftOrderBody.PaymentMethod,
    paymentId: String
) = listOf(
    CompositePaymentMethod.CompositePaymentMethodRequest(
        // Gift cards are sent without a payment id
        paymentId = if (paymentMethod is CompositeDraftOrderBody.PaymentMethod.GiftCard) null else paymentId.takeIf {
            // A blank paymentId is sent as null rather than as an empty id.
            it.isNotBlank()
        },
        paymentType = paymentMethod.paymentType,
        creditCard = (paymentMethod as? CompositeDraftOrderBody.PaymentMethod.CreditCard)?.creditCard?.let {
            // Expects year-month order, as the app's checkout cards carry it: "2027-05" gives expYear
            // "2027" and expMonth "05", while an empty date gives an empty list and both values null.
            val expirationDateArray = it.expirationDate.takeUnless { expDate -> expDate.isNullOrEmpty() }
                ?.split(HYPHEN)
                .orEmpty()
            val expMonth = expirationDateArray.getOrNull(SECOND_INDEX)?.takeIf { month -> month.isNotBlank() }
            // A missing or blank part becomes null, so "2027" yields only a year and "-05" only a
            // month.
            val expYear = expirationDateArray.getOrNull(FIRST_INDEX)?.takeIf { year -> year.isNotBlank() }

            // The cast to CreditCard for billingAddress below always succeeds, since this block
            // runs only when the as? CreditCard above matched.
            CompositeCreditCard.CompositeCreditCardRequest(
                cardToken = it.cardToken,
                tokenFormat = TOKEN_FORMAT,
                lastFour = it.lastFourDigits,
                expirationMonth = expMonth,
                expirationYear = expYear,
                cardBrand = it.cardBrand,
                isDefault = it.default,
                billingAddress = (paymentMethod as CompositeDraftOrderBody.PaymentMethod.CreditCard)
                    .billingAddress.
                    toCompositeBillingAddress()
            )
        },
        giftCard = (paymentMethod as? CompositeDraftOrderBody.PaymentMethod.GiftCard)?.let {
            CompositeGiftCard(
                cardToken = it.cardToken,
                tokenFormat = TOKEN_FORMAT,
                pinFormat = TOKEN_FORMAT,
                pinToken = it.pinToken,
                lastFour = it.lastFour
            )
        },
        paypal = (paymentMethod as? CompositeDraftOrderBody.PaymentMethod.Paypal)?.let {
            // PayPal's approvalStatus is filled from the variant's token.
            CompositePaypal(
                paymentToken = it.token,
                orderIdentifier = it.orderIdentifier,
                deviceData = it.deviceData,
                billingAddress = it.billingAddress.toCompositeBillingAddress()
            )
        },
        afterpay = (paymentMethod as? CompositeDraftOrderBody.PaymentMethod.Afterpay)?.let {
            CompositeAfterpay(
                paymentToken = it.token,
                billingAddress = it.billingAddress.toCompositeBillingAddress()
            )
        },
        klarna = (paymentMethod as? CompositeDraftOrderBody.PaymentMethod.Klarna)?.let {
            CompositeKlarna(
                paymentToken = it.token,
                billingAddress = it.billingAddress.toCompositeBillingAddress()
            )
        }
    )
)

/**
 * Renames domain fields to the request's names (state to province, country to countryIso2, zip to
 * postalCode) and sends a blank address2 or phone as null.
 */
private fun CheckoutAddress.toCompositeBillingAddress() = CompositeBillingAddress(
    addressId = id,
    firstName = firstName,
    lastName = lastName,
    addressLine1 = address1,
    addressLine2 = address2?.takeIf { it.isNotBlank() },
    city = city,
    state = state,
    country = country,
    postalCode = zip,
    phone = phone.takeIf { it.isNotBlank() }
)
