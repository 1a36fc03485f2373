/*
 * Builds the domain PaymentCard for a newly added card from the billing address form, the card
 * form and a vault id returned elsewhere. The card number is passed to the injected validator to
 * derive brand, type code and temporary flag. The country is fixed when the mapper is constructed
 * rather than taken from the form.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper

import com.valvirex.velmedex.common.forms.validations.card.VelmedexCardValidator
import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCardBillingAddress
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCardInfo
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.common.utils.extensions.getCheckoutFormatDate

class AddNewCardUiMapper(
    private val cardValidator: VelmedexCardValidator,
    private val localCountry: String = LocaleHelper.getLocaleCountry()
) {
    fun toPaymentCardWithVaultId(
        formAddress: FormAddress,
        formPaymentCard: FormPaymentCard,
        vaultId: String
    ): PaymentCard {
        // Name and street lines are trimmed of surrounding whitespace, but state, zip code and
        // phone are copied exactly as entered.
        val billingAddress = PaymentCardBillingAddress(
            firstName = formAddress.firstName.trim(),
            lastName = formAddress.lastName.trim(),
            address1 = formAddress.addressLine1.trim(),
            address2 = formAddress.addressLine2?.trim(),
            city = formAddress.city.trim(),
            state = formAddress.state,
            country = localCountry,
            zip = formAddress.zipCode,
            phone = formAddress.dayPhone
        )
        val paymentCardInfo = PaymentCardInfo(
            billingAddress = billingAddress,
            expirationDate = formPaymentCard.expirationDate.getCheckoutFormatDate(),
            cardType = formPaymentCard.cardNumber,
            cardBrand = cardValidator.getCardBrand(formPaymentCard.cardNumber),
            temporary = cardValidator.isTemporaryCardNumber(formPaymentCard.cardNumber),
            lastFour = formPaymentCard.cardNumber.takeLast(4)
        )
        return PaymentCard(
            paymentObject = paymentCardInfo,
            id = vaultId
        )
    }
}
