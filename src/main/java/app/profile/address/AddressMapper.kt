/*
 * Converts addresses both ways between the domain ShippingAddress and the form's FormAddress. Each
 * shared field, including addressVerifiedStatus, is copied one to one. toFormAddress copies no id,
 * so toShippingAddress takes the id as a separate argument.
 */
package app.profile.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

class AddressMapper {

    fun toFormAddress(shippingAddress: ShippingAddress): FormAddress {
        return FormAddress(
            firstName = shippingAddress.firstName,
            lastName = shippingAddress.lastName,
            addressLine1 = shippingAddress.addressLine1,
            addressLine2 = shippingAddress.addressLine2,
            city = shippingAddress.city,
            state = shippingAddress.state,
            zipCode = shippingAddress.zipCode,
            dayPhone = shippingAddress.dayPhone,
            addressVerifiedStatus = shippingAddress.addressVerifiedStatus
        )
    }

    /**
     * The caller supplies the id here. Passing the id of the address that was loaded into the form
     * pairs the edited fields with that same address again.
     */
    fun toShippingAddress(addressId: String, formAddress: FormAddress): ShippingAddress {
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
            addressVerifiedStatus = formAddress.addressVerifiedStatus
        )
    }
}
