/*
 * Maps a checkout address between the profile form model and the checkout domain model, copying
 * each field in both directions.
 */
package app.checkout.mapper

import app.ext.removeNonDigits
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

internal class CheckoutAddressMapper {

    fun toCheckoutAddress(address: FormAddress) = CheckoutAddress(
        firstName = address.firstName,
        lastName = address.lastName,
        address1 = address.addressLine1,
        address2 = address.addressLine2,
        city = address.city,
        state = address.state,
        zip = address.zipCode,
        phone = address.dayPhone.removeNonDigits()
    )

    /**
     * CheckoutAddress carries no email here, so the caller supplies one or takes the default.
     */
    fun toFormAddress(address: CheckoutAddress, email: String = "") = FormAddress(
        firstName = address.firstName,
        lastName = address.lastName,
        addressLine1 = address.address1,
        addressLine2 = address.address2,
        city = address.city,
        state = address.state,
        zipCode = address.zip,
        dayPhone = address.phone,
        email = email
    )

}
