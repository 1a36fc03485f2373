/*
 * One extra error detail with nullable code, title and details text.
 */
package com.valvirex.wallet.barclays.domain.utils.model

import androidx.annotation.Keep

@Keep
data class ErrorMoreInfo(
    val code: String?,
    val title: String?,
    val details: String?
)
