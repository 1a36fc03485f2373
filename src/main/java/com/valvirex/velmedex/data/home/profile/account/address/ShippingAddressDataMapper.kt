/*
 * Converts a domain ShippingAddress into the request body that the address endpoints expect,
 * renaming its fields along the way. The caller supplies the country code, and the address type is
 * always shipping.
 */
package com.valvirex.velmedex.data.home.profile.account.address

import com.valvirex.velmedex.data.home.profile.account.address.model.ShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress

private const val ADDRESS_TYPE_SHIPPING = "SHIPPING"

private const val ADDRESS_STATUS_NOT_VERIFIED = "NOT_VERIFIED"

class ShippingAddressDataMapper {
    fun toHeadlessShippingAddressRequestBody(
        shippingAddress: ShippingAddress,
        country: String
    ): ShippingAddressRequestBody {
        // A missing second street line is sent as an empty string, and a missing verification
        // status is sent as NOT_VERIFIED, so those body fields are never null.
        return ShippingAddressRequestBody(
            first_name = shippingAddress.firstName,
            last_name = shippingAddress.lastName,
            address_line_1 = shippingAddress.addressLine1,
            address_line_2 = shippingAddress.addressLine2.orEmpty(),
            address_type = ADDRESS_TYPE_SHIPPING,
            city = shippingAddress.city,
            state = shippingAddress.state,
            country_code = country,
            zip_code = shippingAddress.zipCode,
            address_verified_status = shippingAddress.addressVerifiedStatus ?: ADDRESS_STATUS_NOT_VERIFIED,
            day_phone = shippingAddress.dayPhone,
            default_address = shippingAddress.defaultAddress
        )
    }
}
