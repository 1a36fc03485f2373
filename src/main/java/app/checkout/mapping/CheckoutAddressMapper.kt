/*
 * Converts domain checkout addresses into request body objects by copying their fields one to one.
 */
package app.checkout.mapping

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.AddressBodyUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

class CheckoutAddressMapper {

    fun toCheckoutAddressBody(
        address: CheckoutAddress
    ): CheckoutAddressBody {
        // Arguments are positional, so their order must match the body constructor's parameters. A
        // null second address line is sent as an empty string.
        return CheckoutAddressBody(
            address.id,
            address.firstName,
            address.lastName,
            address.address1,
            address.address2 ?: "",
            address.city,
            address.state,
            address.zip,
            address.phone
        )
    }

    fun toAddressBodyUPS(
        address: AddressUPS
    ): AddressBodyUPS {
        // Same mapping as above, except that the UPS body is built without an id.
        return AddressBodyUPS(
            address.firstName,
            address.lastName,
            address.address1,
            address.address2 ?: "",
            address.city,
            address.state,
            address.zip,
            address.phone
        )
    }
}
