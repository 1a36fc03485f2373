/*
 * Carries a required header string and an optional subheader that defaults to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbHeaderMobileResponse (
    val header: String,
    val subheader: String? = null
)
