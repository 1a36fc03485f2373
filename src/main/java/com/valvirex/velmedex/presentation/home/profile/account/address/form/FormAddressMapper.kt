/*
 * Converts shipping addresses between the domain model and the form model by copying fields one to
 * one. The form model has no id, so the caller must supply it when converting back.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

class FormAddressMapper {

    /**
     * shipAddressId is dropped here, and the domain's defaultAddress becomes isDefaultAddress.
     */
    fun mapAddressDomainToFormAddress(shippingAddress: ShippingAddress): FormAddress {
        return FormAddress(
            firstName = shippingAddress.firstName,
            lastName = shippingAddress.lastName,
            addressLine1 = shippingAddress.addressLine1,
            addressLine2 = shippingAddress.addressLine2,
            city = shippingAddress.city,
            state = shippingAddress.state,
            zipCode = shippingAddress.zipCode,
            dayPhone = shippingAddress.dayPhone,
            addressVerifiedStatus = shippingAddress.addressVerifiedStatus,
            isDefaultAddress = shippingAddress.defaultAddress
        )
    }

    /**
     * Precondition: formAddress.isDefaultAddress must be set, because the non-null assertion
     * throws NullPointerException when it is null. Every other field is copied as is, and
     * addressId becomes shipAddressId.
     */
    fun mapFormAddressToAddressDomain(addressId: String, formAddress: FormAddress): ShippingAddress {
        return ShippingAddress(
            id = addressId,
            firstName = formAddress.firstName,
            lastName = formAddress.lastName,
            addressLine1 = formAddress.addressLine1,
            addressLine2 = formAddress.addressLine2,
            city = formAddress.city,
            state = formAddress.state,
            zipCode = formAddress.zipCode,
            dayPhone = formAddress.dayPhone,
            addressVerifiedStatus = formAddress.addressVerifiedStatus,
            defaultAddress = formAddress.isDefaultAddress!!
        )
    }

}
