/*
 * Converts the two address response models into ShippingAddress by positional constructor
 * arguments, so each argument order has to follow the ShippingAddress constructor.
 * mapAddressResponse passes nine values, and mapEvnoDor passes ten, adding address_verified_status
 * at the end.
 */
package shipping.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model.EvnoDorResponse

class ShippingAddressMapper {

    fun mapAddressResponse(response: AddressResponse): ShippingAddress {
        return ShippingAddress(
            response.id,
            response.firstName,
            response.lastName,
            response.address1,
            response.address2,
            response.city,
            response.state,
            response.zip,
            response.phone
        )
    }

    fun mapEvnoDor(response: EvnoDorResponse): ShippingAddress {
        // The snake_case fields fill the same positions as in mapAddressResponse: address_id goes
        // where id goes, zip_code where zip goes, and day_phone where phone goes.
        return ShippingAddress(
            response.address_id,
            response.first_name,
            response.last_name,
            response.address_line_1,
            response.address_line_2,
            response.city,
            response.state,
            response.zip_code,
            response.day_phone,
            response.address_verified_status
        )
    }

}
