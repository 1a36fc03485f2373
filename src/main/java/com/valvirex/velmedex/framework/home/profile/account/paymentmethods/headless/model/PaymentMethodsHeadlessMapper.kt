package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model

import com.valvirex.velmedex.common.forms.validations.card.VelmedexCardValidator
import com.valvirex.velmedex.domain.home.profile.account.payment.model.BillingAddress
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentObject
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard

/**
 * Splits the update form's expiration date, with the month before it and the year after it.
 */
private const val SEPARATOR_DATE = "/"
/**
 * Put in front of the year taken after SEPARATOR_DATE, so a two-digit year such as 27 is sent as
 * 2027.
 */
private const val TWO_DIGIT_YEAR_FORMAT = "20"

class PaymentMethodsHeadlessMapper(
    private val cardValidator: VelmedexCardValidator
) {
    fun toDomainModel(paymentMethodResponse: PaymentMethodResponse): PaymentMethod {
        //region headless response vs mobile responses
        val id = paymentMethodResponse.id
        // The card type is translated through the validator, while cardTypeMobile below keeps the
        // raw headless value, so PaymentObject carries both forms.
        val cardType = cardValidator.getBackendCardTypeFromHeadless(paymentMethodResponse.cardType)
        val lastFour = paymentMethodResponse.lastFourDigits
        // A missing flag becomes false rather than staying null.
        val cvvValidated = paymentMethodResponse.cvvValidated ?: false
        val cardTypeMobile = paymentMethodResponse.cardType
        val cardBrand = paymentMethodResponse.cardBrand
        val defaultCard = paymentMethodResponse.defaultCard ?: false
        // Expiration year and month pass through unchanged, null included, unlike toRequestModel,
        // which splits a single date string.
        val expirationYear =
            paymentMethodResponse.expirationYear
        val expirationMonth =
            paymentMethodResponse.expirationMonth
        val isTemporary = paymentMethodResponse.temporary ?: false
        //endregion
        val billingAddress = BillingAddress(
            id = paymentMethodResponse.billingAddress.id ?: "",
            firstName = paymentMethodResponse.billingAddress.firstName,
            lastName = paymentMethodResponse.billingAddress.lastName,
            address1 = paymentMethodResponse.billingAddress.addressLine1,
            address2 = paymentMethodResponse.billingAddress.addressLine2,
            city = paymentMethodResponse.billingAddress.city,
            state = paymentMethodResponse.billingAddress.state,
            country = paymentMethodResponse.billingAddress.countryCode,
            zip = paymentMethodResponse.billingAddress.zipCode,
            phone = paymentMethodResponse.billingAddress.phone,
            isEmergency = false,
            isValidated = true
        )
        // The billing address built before this gets an empty id when the response has none, and
        // it is always marked validated and not emergency.
        val paymentObject = PaymentObject(
            cardType = cardType,
            lastFour = lastFour,
            billingAddress = billingAddress,
            validatedCvv = cvvValidated,
            headlessCardType = cardTypeMobile,
            cardBrand = cardBrand,
            isDefault = defaultCard,
            expirationYear = expirationYear,
            expirationMonth = expirationMonth,
            temporary = isTemporary
        )
        return PaymentMethod(
            paymentObject = paymentObject,
            id = id
        )
    }

    fun toRequestModel(paymentCard: PaymentCard): PaymentCardRequestBody {
        // The domain id is turned into a string, and idType is left at its VAULT default.
        val id = paymentCard.id.toString()
        // A missing card number becomes an empty string, so the validator's type and brand lookups
        // always get a non-null value.
        val cardNumber = paymentCard.paymentObject.cardType ?: ""
        val cardType = cardValidator.getHeadlessCardTypeCodeCreation(cardNumber)
        val cardBrand = cardValidator.getCardBrandHeadless(cardNumber)
        // The date is read as year-month around a hyphen, so 2027-09 gives year 2027 and month 09.
        // With no hyphen both functions return the whole string, so 0927 becomes both year 0927
        // and month 0927.
        val expirationYear = paymentCard.paymentObject.expirationDate.substringBefore("-")
        val expirationMonth = paymentCard.paymentObject.expirationDate.substringAfterLast("-")
        val defaultCard = paymentCard.paymentObject.isDefault
        // A null last four becomes an empty string because lastFourDigits is non-null in the
        // request body.
        val lastFour = paymentCard.paymentObject.lastFour ?: ""
        val billingAddress = BillingAddressRequestBody(
            firstName = paymentCard.paymentObject.billingAddress.firstName,
            lastName = paymentCard.paymentObject.billingAddress.lastName,
            address1 = paymentCard.paymentObject.billingAddress.address1,
            address2 = paymentCard.paymentObject.billingAddress.address2,
            city = paymentCard.paymentObject.billingAddress.city,
            state = paymentCard.paymentObject.billingAddress.state,
            zip = paymentCard.paymentObject.billingAddress.zip,
            country = paymentCard.paymentObject.billingAddress.country,
            phone = paymentCard.paymentObject.billingAddress.phone
        )
        return PaymentCardRequestBody(
            id = id,
            lastFourDigits = lastFour,
            cardType = cardType,
            cardBrand = cardBrand,
            expirationYear = expirationYear,
            expirationMonth = expirationMonth,
            defaultCard = defaultCard,
            billingAddress = billingAddress
        )
    }

    fun toUpdateRequestModel(updatePaymentCard: UpdatePaymentCard): CreditCardUpdateRequestBody {
        val expirationDate = updatePaymentCard.updatePaymentObject.expirationDate
        // Unlike creation, this date is month/year, so 09/27 gives month 09 and year 2027. A null
        // date leaves both null, and an empty part becomes null. With no slash both sides are the
        // whole string, so 0927 gives month 0927 and year 200927.
        val month = expirationDate?.substringBefore(SEPARATOR_DATE)
            ?.takeIf { it.isNotEmpty() }
        val year = expirationDate?.substringAfterLast(SEPARATOR_DATE)
            ?.takeIf { it.isNotEmpty() }
            ?.let { "$TWO_DIGIT_YEAR_FORMAT$it" }
        // These flags pass through as given, with no defaulting.
        val isTemporary = updatePaymentCard.updatePaymentObject.temporary
        val cvvValidated = updatePaymentCard.updatePaymentObject.cvvValidated
        val defaultCard = updatePaymentCard.updatePaymentObject.defaultCard
        val billingAddress = BillingAddressRequestBody(
            firstName = updatePaymentCard.updatePaymentObject.billingAddress.firstName,
            lastName = updatePaymentCard.updatePaymentObject.billingAddress.lastName,
            address1 = updatePaymentCard.updatePaymentObject.billingAddress.address1,
            address2 = updatePaymentCard.updatePaymentObject.billingAddress.address2,
            city = updatePaymentCard.updatePaymentObject.billingAddress.city,
            state = updatePaymentCard.updatePaymentObject.billingAddress.state,
            zip = updatePaymentCard.updatePaymentObject.billingAddress.zip,
            country = updatePaymentCard.updatePaymentObject.billingAddress.country,
            phone = updatePaymentCard.updatePaymentObject.billingAddress.phone
        )
        // Only the date, the flags and the billing address are set here. No card number, type,
        // brand or last four is passed to the update body.
        return CreditCardUpdateRequestBody(
            expirationMonth = month,
            expirationYear = year,
            temporary = isTemporary,
            cvvValidated = cvvValidated,
            defaultCard = defaultCard,
            billingAddress = billingAddress
        )
    }
}
