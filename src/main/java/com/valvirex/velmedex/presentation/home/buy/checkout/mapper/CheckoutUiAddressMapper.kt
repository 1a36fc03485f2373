/*
 * Converts addresses between the checkout domain model and the profile address form model, in both
 * directions, and pairs form addresses with localized field hints. The hints are read from string
 * resources once, at construction, through a weak reference to the context. The same hints object
 * is attached to every result of toFormAddressWithFieldHints until the property is reassigned.
 * Going from form to checkout strips non-digit characters from the phone number, so a round trip
 * may not give back the text typed in the form.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressWithFieldHints
import com.valvirex.common.utils.extensions.removeNonDigits
import java.lang.ref.WeakReference

/**
 * Default used when no email is passed, since CheckoutAddress carries no email of its own.
 */
private const val NO_EMAIL = ""

class CheckoutUiAddressMapper(context: Context) {

    private val contextRef = WeakReference(context)
    var formAddressFieldHints: FormAddressFieldHints =
        FormAddressFieldHints(
            addressLine1 = contextRef.getStringOrEmpty(R.string.text_checkout_form_address_address_1_hint),
            addressLine2 = contextRef.getStringOrEmpty(R.string.text_checkout_form_address_address_2_optional_hint),
            dayPhone = contextRef.getStringOrEmpty(R.string.text_checkout_form_address_address_phone_number_hint)
        )

    fun toFormAddressWithFieldHints(address: CheckoutAddress, email: String = NO_EMAIL): FormAddressWithFieldHints {
        return FormAddressWithFieldHints(
            formAddress = toFormAddress(address, email),
            formAddressFieldHints = formAddressFieldHints
        )
    }

    fun toFormAddress(address: CheckoutAddress, email: String = NO_EMAIL): FormAddress {
        return FormAddress(
            firstName = address.firstName,
            lastName = address.lastName,
            addressLine1 = address.address1,
            addressLine2 = address.address2,
            city = address.city,
            state = address.state,
            zipCode = address.zip,
            dayPhone = address.phone,
            email = email,
            isDefaultAddress = address.default
        )
    }

    fun toCheckoutAddress(address: FormAddress): CheckoutAddress {
        return CheckoutAddress(
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.addressLine1,
            address2 = address.addressLine2,
            city = address.city,
            state = address.state,
            zip = address.zipCode,
            phone = address.dayPhone.removeNonDigits(),
            default = address.isDefaultAddress!!
        )
    }
}
