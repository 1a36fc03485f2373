/*
 * Copies an Address into a new Braintree PostalAddress through its setters, joining first and last
 * name with a single space into one value.
 */
package app.address.postal

import com.braintreepayments.api.PostalAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address

class PostalAddressMapper {
    fun toPostalAddress(address: Address): PostalAddress {
        return PostalAddress().apply {
            o("${address.firstName} ${address.lastName}")
            r(address.address1)
            k(address.address2)
            l(address.city)
            p(address.state)
            j(address.country)
            n(address.zip)
            m(address.phone)
        }
    }
}
