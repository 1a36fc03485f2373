/*
 * Converts an address entered in the profile address form into the checkout address model,
 * carrying the caller's selection state along.
 */
package com.valvirex.velmedex.presentation.home.buy.common.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

class FormAddressCheckoutAddressMapper {

    /**
     * isDefaultAddress is force-unwrapped, so it must be set on the FormAddress or this call
     * throws NullPointerException.
     */
    fun toCheckoutAddress(
        formAddress: FormAddress,
        isAddressInfoItemSelected: Boolean
    ): CheckoutAddress = CheckoutAddress(
        firstName = formAddress.firstName,
        lastName = formAddress.lastName,
        address1 = formAddress.addressLine1,
        address2 = formAddress.addressLine2,
        city = formAddress.city,
        state = formAddress.state,
        zip = formAddress.zipCode,
        phone = formAddress.dayPhone,
        default = formAddress.isDefaultAddress!!,
        selected = isAddressInfoItemSelected
    )
}
