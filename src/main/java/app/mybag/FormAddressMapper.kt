/*
 * Copies a profile address form into a checkout address field by field and adds the selection flag
 * the caller passes.
 */
package app.mybag

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

class FormAddressMapper {
    fun toCheckoutAddress(formAddress: FormAddress, isSelected: Boolean): CheckoutAddress {
        // The form's address lines become line1 and line2, and its day phone fills the phone
        // field.
        return CheckoutAddress(
            firstName = formAddress.firstName,
            lastName = formAddress.lastName,
            line1 = formAddress.addressLine1,
            line2 = formAddress.addressLine2,
            city = formAddress.city,
            state = formAddress.state,
            zipCode = formAddress.zipCode,
            phone = formAddress.dayPhone,
            isSelected = isSelected,
        )
    }
}
