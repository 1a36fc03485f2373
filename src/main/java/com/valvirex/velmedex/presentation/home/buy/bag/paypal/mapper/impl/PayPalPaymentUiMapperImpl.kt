/*
 * Resolves the PayPal error texts for the payment flow. The generic message goes through
 * getErrorMessageResource, and the name and address messages read their resources directly, all
 * through a weakly held context.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl

import android.content.Context
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalUiMapper
import java.lang.ref.WeakReference

class PayPalPaymentUiMapperImpl(context: Context) : PayPalUiMapper {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Looks up the id from getErrorMessageResource, so that id and the text shown stay in step.
     */
    override fun getGenericErrorMessage(): String {
        return contextRef.getStringOrEmpty(getErrorMessageResource())
    }

    override fun getNameErrorMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_third_party_draft_order_name_error)

    override fun getAddressErrorMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_third_party_draft_order_address_error)

    /**
     * Exposes the raw id so callers can use it without a context. It is the same id the bag mapper
     * uses.
     */
    @StringRes
    fun getErrorMessageResource(): Int = R.string.text_place_order_popup_error_pay_pal_body
}
