/*
 * Resolves the PayPal error texts for the bag screen from Android string resources. Each getter
 * reads its string through getStringOrEmpty on a weakly held context.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalUiMapper
import java.lang.ref.WeakReference

class PayPalMyBagUiMapperImpl(context: Context) : PayPalUiMapper {

    /**
     * The WeakReference does not keep the context, often an activity, from being garbage collected
     * once the mapper outlives it.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun getGenericErrorMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_place_order_popup_error_pay_pal_body)

    override fun getNameErrorMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_third_party_draft_order_name_error)

    override fun getAddressErrorMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_third_party_draft_order_address_error)
}
