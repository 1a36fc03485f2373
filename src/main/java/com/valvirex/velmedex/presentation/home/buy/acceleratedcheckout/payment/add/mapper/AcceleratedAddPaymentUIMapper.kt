/*
 * Formats checkout data for the add-payment screen: an address becomes three lines, a card expiry
 * becomes month/yy, and the generic error text comes from a context held only weakly.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import java.lang.ref.WeakReference
import kotlin.text.takeLast

class AcceleratedAddPaymentUIMapper(
    context: Context,
) {
    private val contextRef = WeakReference(context)

    /**
     * Example: Ann, Lee, 1 Main St, Reno, NV, 89501 gives "Ann Lee\n1 Main St\nReno, NV 89501".
     */
    fun getFormattedAddress(checkoutAddress: CheckoutAddress): String {
        val name = "${checkoutAddress.firstName} ${checkoutAddress.lastName}"
        val firstLine = checkoutAddress.address1
        val secondLine = "${checkoutAddress.city}, ${checkoutAddress.state} ${checkoutAddress.zip}"
        return "$name\n$firstLine\n$secondLine"
    }

    /**
     * Null unless both parts exist; only the year is cut to its last two characters, so 07 and
     * 2027 give 07/27, while a one-character year stays whole.
     */
    fun getFormattedExpiration(expirationMonth: String?, expirationYear: String?): String? {
        return if (expirationMonth != null && expirationYear != null) {
            "$expirationMonth$SLASH${expirationYear.takeLast(LAST_TWO)}"
        } else {
            null
        }
    }

    fun getAddOrEditCardErrorMessage(): String {
        return contextRef.getStringOrEmpty(R.string.generic_error)
    }
}

private const val LAST_TWO = 2

private const val SLASH = "/"
