/*
 * Converts an address response into the domain ShippingAddress, copying each field one to one with
 * no validation or trimming.
 */
package com.valvirex.velmedex.domain.home.profile.account.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress

class ShippingAddressDomainMapper {

    fun mapEvnoDorResponseToAddressDomain(response: AddressResponse): ShippingAddress {
        // isSelected is true only when default_address is exactly true, so both null and false
        // give false.
        return ShippingAddress(
            id = response.address_id,
            firstName = response.first_name,
            lastName = response.last_name,
            addressLine1 = response.address_line_1,
            addressLine2 = response.address_line_2,
            city = response.city,
            state = response.state,
            zipCode = response.zip_code,
            dayPhone = response.day_phone,
            verifiedStatus = response.address_verified_status,
            isSelected = response.default_address == true
        )
    }
}
