/*
 * Formats a checkout address as three lines: full name, first street line, then city, state and
 * ZIP, with no trailing newline.
 */
package app.address.format

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

class AddressFormatter {
    fun formatAddress(checkoutAddress: CheckoutAddress): String {
        return buildString {
            appendLine("${checkoutAddress.firstName} ${checkoutAddress.lastName}")
            appendLine(checkoutAddress.address1)
            append("${checkoutAddress.city}, ${checkoutAddress.state} ${checkoutAddress.zip}")
        }
    }
}
