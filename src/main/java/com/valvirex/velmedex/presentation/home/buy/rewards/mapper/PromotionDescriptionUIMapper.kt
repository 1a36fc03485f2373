/*
 * Builds promo-details text from string resources. It reaches the Context through a weak
 * reference, so the mapper does not by itself keep that Context alive.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import java.lang.ref.WeakReference

class PromotionDescriptionUIMapper(context: Context) {
    private val contextRef = WeakReference(context)

    val title: String
        get() = contextRef.getStringOrEmpty(R.string.text_promo_details_title)

    fun getPromoCodeString(code: String): String {
        return contextRef.getStringOrEmpty(R.string.text_promo_details_code_header, code)
    }
}
