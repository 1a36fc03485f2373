/*
 * Converts an address response into the domain ShippingAddress, copying each field one to one with
 * no validation or trimming.
 */
package com.valvirex.velmedex.domain.home.profile.account.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress

class ShippingAddressDomainMapper {

    fun mapEvnoDorResponseToAddressDomain(response: AddressResponse): ShippingAddress {
        // defaultAddress is true only when the response's flag is exactly true, so both null and false
        // give false.
        return ShippingAddress(
            id = response.id,
            firstName = response.firstName,
            lastName = response.lastName,
            addressLine1 = response.address1,
            addressLine2 = response.address2,
            city = response.city,
            state = response.state,
            zipCode = response.zip,
            dayPhone = response.phone,
            addressVerifiedStatus = response.addressVerifiedStatus,
            defaultAddress = response.defaultAddress == true
        )
    }
}
