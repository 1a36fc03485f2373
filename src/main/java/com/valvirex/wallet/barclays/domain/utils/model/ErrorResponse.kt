/*
 * Error body with nullable numeric code, message and ErrorMeta details.
 */
package com.valvirex.wallet.barclays.domain.utils.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val code: Int?,
    val message: String?,
    val meta: ErrorMeta?
)
