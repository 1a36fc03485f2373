/*
 * Turns an SSO URL response into a UrlModel that pairs the redirect URL with a title chosen by the
 * activity type. The context is held weakly so the mapper does not keep it alive, and strings are
 * resolved through that reference.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.options.mapper

import android.content.Context

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.app.presentation.extensions.getStringOrEmpty
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse

import java.lang.ref.WeakReference

class SsoResponseMapper(context: Context) {

    val contextRef = WeakReference(context)

    fun responseToUrlModel(ssoResponse: SsoUrlResponse, ssoActivityType: SsoActivityType): UrlModel {
        // Because this when is an expression, it must cover every SsoActivityType, so a new type
        // needs its own title branch here.
        val title = when (ssoActivityType) {
            SsoActivityType.ADD_EXTERNAL_ACCOUNT -> contextRef.getStringOrEmpty(R.string.text_card_details_add_payment_methods)
            SsoActivityType.MANAGE_EXTERNAL_ACCOUNT -> contextRef.getStringOrEmpty(R.string.text_card_details_available_payment_methods)
        }
        // Only the redirect URL is taken from the response data.
        return UrlModel(ssoResponse.data.ssoRedirectUrl, title)
    }
}
