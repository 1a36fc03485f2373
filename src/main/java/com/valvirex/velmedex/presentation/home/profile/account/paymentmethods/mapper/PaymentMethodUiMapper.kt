/*
 * Turns domain PaymentMethod records into what the payment methods screen shows. One path builds
 * the display list of card rows plus a trailing add-card entry. The other path copies a single
 * method into parcel models that carry its full details. Display strings come from Android
 * resources through a weakly held Context, so the mapper does not keep that Context alive. If the
 * Context has been collected, those lookups yield null or empty text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.PaymentMethodItem
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BillingAddressParcel
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodUiModel
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentObjectParcel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import java.lang.ref.WeakReference

private const val EMPTY_STRING = ""
private const val LAST_TWO_NUMBERS_FROM_YEAR = 2

class PaymentMethodUiMapper(
    context: Context,
    private val cardValidatorImpl: CardValidatorImpl
) {

    /**
     * Held weakly so a long-lived mapper cannot keep a screen's Context reachable; every read goes
     * through get() and must tolerate null.
     */
    private val context: WeakReference<Context> = WeakReference(context)

    /**
     * Keeps the input order for cards and always appends exactly one AddNewCard item at the end,
     * so an empty input still yields a one-item list.
     */
    fun toPaymentItemList(list: List<PaymentMethod>): MutableList<PaymentMethodItem> {

        val paymentMethodCard = mutableListOf<PaymentMethodItem>()
        list.forEach {
            val paymentObject = it.paymentObject
            val id = it.id
            // A missing card type falls back to the backend unknown-type code before the brand
            // name lookup, giving text such as "<brand name> - 1234".
            val cardBrand = getCardType(paymentObject.cardType?: CardValidatorImpl.BackendCardType.BACKEND_UNKNOWN_TYPE.cardType) + " - " + paymentObject.lastFour
            // Null street lines become empty strings, but the comma separator stays, so a card
            // with only address1 "12 Elm St" shows "12 Elm St, ".
            val address = "${paymentObject.billingAddress.address1 ?: EMPTY_STRING}, ${paymentObject.billingAddress.address2 ?: EMPTY_STRING}"
            // Only this string is trimmed, which drops the leading or trailing space left when
            // city or zip is blank.
            val cardLocationAddress = "${paymentObject.billingAddress.city} ${paymentObject.billingAddress.state} ${paymentObject.billingAddress.zip}"
            val isDefault = paymentObject.isDefault
            val paymentItem = PaymentMethodUiModel(
                id = id,
                cardInfo = cardBrand.trim(),
                street = address,
                cityStateZip = cardLocationAddress.trim(),
                isDefault = isDefault
            )
            paymentMethodCard.add(
                PaymentMethodItem.PaymentCard(paymentMethodUiModel = paymentItem)
            )
        }

        val mutablePaymentMethodItem : MutableList<PaymentMethodItem> = mutableListOf()
        mutablePaymentMethodItem.addAll(paymentMethodCard)
        mutablePaymentMethodItem.add(PaymentMethodItem.AddNewCard(textAddNewCard = getAddNewCardText()))
        return mutablePaymentMethodItem
    }
    private fun getAddNewCardText(): String {
        // orEmpty turns a collected Context into an empty title instead of null.
        return context.get()?.getString(R.string.add_new_card)?.toCase(CaseType.SENTENCE).orEmpty()
    }

    /**
     * Maps the backend type code to a string resource id through the validator, then resolves it
     * with the Context; returns null if the Context is gone.
     */
    private fun getCardType(cardType: String): String? {
        return context.get()?.getString(
            cardValidatorImpl.getBrandCardNameResourceId(cardType)
        )
    }

    /**
     * Copies every field into parcel models; the billing address is always flagged as the default
     * billing address and never as the default shipping address.
     */
    fun toPaymentMethodItem(paymentMethod: PaymentMethod): PaymentMethodInfo {
        val paymentObject = PaymentObjectParcel(
            cardType = paymentMethod.paymentObject.cardType,
            lastFour = paymentMethod.paymentObject.lastFour,
            billingAddress = BillingAddressParcel(
                id = paymentMethod.paymentObject.billingAddress.id,
                firstName = paymentMethod.paymentObject.billingAddress.firstName,
                lastName = paymentMethod.paymentObject.billingAddress.lastName,
                address1 = paymentMethod.paymentObject.billingAddress.address1,
                address2 = paymentMethod.paymentObject.billingAddress.address2,
                city = paymentMethod.paymentObject.billingAddress.city,
                state = paymentMethod.paymentObject.billingAddress.state,
                country = paymentMethod.paymentObject.billingAddress.country,
                zip = paymentMethod.paymentObject.billingAddress.zip,
                phone = paymentMethod.paymentObject.billingAddress.phone,
                hasDefaultShippingAddress = false,
                hasDefaultBillingAddress = true
            ),
            validatedCvv = paymentMethod.paymentObject.validatedCvv,
            headlessCardType = paymentMethod.paymentObject.headlessCardType ?: EMPTY_STRING,
            brandCard = paymentMethod.paymentObject.headlessCardBrand ?: EMPTY_STRING,
            isDefault = paymentMethod.paymentObject.isDefault,
            expiration =
            paymentMethod.paymentObject.expirationMonth?.let { expMonth ->
                paymentMethod.paymentObject.expirationYear?.takeLast(LAST_TWO_NUMBERS_FROM_YEAR)?.let { expYear ->
                    "$expMonth/$expYear"
                }
            } ?: EMPTY_STRING,
            temporary = paymentMethod.paymentObject.temporary
        )

        return PaymentMethodInfo(
            paymentObject = paymentObject,
            id = paymentMethod.id
        )
    }
}
