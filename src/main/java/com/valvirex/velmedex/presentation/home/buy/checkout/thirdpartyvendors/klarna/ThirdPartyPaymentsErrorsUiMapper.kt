/*
 * Resolves third-party payment error messages from string resources on each read, holding the
 * context only weakly so this mapper does not keep it alive.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import java.lang.ref.WeakReference

class ThirdPartyPaymentsErrorsUiMapper(
    context: Context
) {

    private val contextRef = WeakReference(context)

    val genericError: String
        get() = contextRef.getStringOrEmpty(R.string.text_generic_error_message)

    /**
     * The generic payment error reads the Afterpay invalid URL string.
     */
    val genericPaymentError: String
        get() = contextRef.getStringOrEmpty(R.string.afterpay_invalid_url_error)

    val afterpayNetworkErrorRes: String
        get() = contextRef.getStringOrEmpty(R.string.afterpay_network_error)

    val afterpayInitError: String
        get() = contextRef.getStringOrEmpty(R.string.afterpay_init_error)

}
