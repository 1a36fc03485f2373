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
            givenName = shippingAddress.firstName,
            familyName = shippingAddress.lastName,
            streetAddress1 = shippingAddress.addressLine1,
            streetAddress2 = shippingAddress.addressLine2.orEmpty(),
            addressType = ADDRESS_TYPE_SHIPPING,
            city = shippingAddress.city,
            stateOrProvinceCode = shippingAddress.state,
            countryCode = country,
            postalCode = shippingAddress.zipCode,
            addressVerifiedStatus = shippingAddress.addressVerifiedStatus ?: ADDRESS_STATUS_NOT_VERIFIED,
            phoneNumber = shippingAddress.dayPhone,
            defaultFlag = shippingAddress.defaultAddress
        )
    }
}
