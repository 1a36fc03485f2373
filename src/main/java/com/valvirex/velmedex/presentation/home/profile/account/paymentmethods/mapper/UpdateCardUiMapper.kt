/*
 * Converts between the edit-card form models and the domain update request. toUpdatePaymentCard
 * nests the card form and the address form into an UpdatePaymentCard keyed by the form's vault id.
 * The two to-form methods go the other way: they seed the address form and the edit-card form from
 * the parcel models built for the selected payment method.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper

import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCardBillingAddress
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCardInfo
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormUpdatePaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BillingAddressParcel
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo

class UpdateCardUiMapper {

    /**
     * Fields are copied as they are, with no trimming and no country, unlike the add-card mapping.
     */
    fun toUpdatePaymentCard(
        formAddress: FormAddress,
        formUpdatePaymentCard: FormUpdatePaymentCard
    ): UpdatePaymentCard {
        return UpdatePaymentCard(
            updatePaymentObject = toUpdatePaymentCardInfo(formUpdatePaymentCard, formAddress),
            id = formUpdatePaymentCard.vaultId
        )
    }

    private fun toUpdatePaymentCardInfo(
        formUpdatePaymentCard: FormUpdatePaymentCard,
        formAddress: FormAddress
    ): UpdatePaymentCardInfo {
        return UpdatePaymentCardInfo(
            expirationDate = formUpdatePaymentCard.expirationDate,
            temporary = formUpdatePaymentCard.temporary,
            cvvValidated = formUpdatePaymentCard.cvvValidated,
            defaultCard = formUpdatePaymentCard.defaultCard,
            billingAddress = toUpdatePaymentCardBillingAddress(formAddress)
        )
    }

    private fun toUpdatePaymentCardBillingAddress(formAddress: FormAddress): UpdatePaymentCardBillingAddress {
        return UpdatePaymentCardBillingAddress(
            firstName = formAddress.firstName,
            lastName = formAddress.lastName,
            address1 = formAddress.addressLine1,
            address2 = formAddress.addressLine2,
            city = formAddress.city,
            state = formAddress.state,
            zip = formAddress.zipCode,
            phone = formAddress.dayPhone
        )
    }

    /**
     * Nullable parcel fields become empty strings for the form; address2 stays nullable and
     * firstName is passed through unchanged.
     */
    fun toFormUpdatePaymentCard(billingAddress: BillingAddressParcel): FormAddress {
        return FormAddress(
            firstName = billingAddress.firstName,
            lastName = billingAddress.lastName.orEmpty(),
            addressLine1 = billingAddress.address1.orEmpty(),
            addressLine2 = billingAddress.address2,
            city = billingAddress.city.orEmpty(),
            state = billingAddress.state.orEmpty(),
            zipCode = billingAddress.zip.orEmpty(),
            dayPhone = billingAddress.phone.orEmpty()
        )
    }

    /**
     * The payment method id becomes the form's vault id, and the CVV always starts empty because
     * the parcel carries no CVV value.
     */
    fun toFormEditPaymentCard(paymentMethodInfo: PaymentMethodInfo): FormEditPaymentCard {
        return FormEditPaymentCard(
            cardId = paymentMethodInfo.id,
            cardType = paymentMethodInfo.paymentObject.cardType,
            expiration = paymentMethodInfo.paymentObject.expiration,
            default = paymentMethodInfo.paymentObject.isDefault,
            cvv = ""
        )
    }
}
