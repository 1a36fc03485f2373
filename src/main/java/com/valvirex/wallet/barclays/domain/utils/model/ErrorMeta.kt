/*
 * Holds an optional list of extra error details for ErrorResponse.
 */
package com.valvirex.wallet.barclays.domain.utils.model

import androidx.annotation.Keep

@Keep
data class ErrorMeta(
    val moreInfo: List<ErrorMoreInfo>?
)
