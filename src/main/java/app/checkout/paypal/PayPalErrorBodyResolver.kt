/*
 * Provides the PayPal order-error popup body both as a string resource id and as text resolved
 * from that id through a weakly held context.
 */
package app.checkout.paypal

import android.content.Context
import app.address.postal.TextProvider
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

public class PayPalErrorBodyResolver(context: Context) : TextProvider {

    private val contextRef = WeakReference(context)

    /**
     * Looked up on each read, not cached.
     */
    override val text: String
        get() = contextRef.getStringOrEmpty(bodyTextResId)

    public val bodyTextResId: Int
        get() = R.string.text_place_order_popup_error_pay_pal_body
}
