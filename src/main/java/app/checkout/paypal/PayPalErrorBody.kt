/*
 * Supplies the PayPal order-error popup body text, resolving one fixed string resource on every
 * read of text.
 */
package app.checkout.paypal

import android.content.Context
import app.address.postal.TextProvider
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class PayPalErrorBody(context: Context) : TextProvider {

    /**
     * Weak, so this provider does not keep the context from being collected.
     */
    private val contextRef = WeakReference(context)

    override val text: String
        get() = contextRef.getStringOrEmpty(R.string.text_place_order_popup_error_pay_pal_body)
}
