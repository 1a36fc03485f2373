/*
 * Holds one authorization's amount, type, date, response and status; only merchantName may be
 * null, and the date stays an unparsed string.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.AmountDto

@Keep
data class AuthTransInfo(
    val amount: AmountDto,
    val authType: String,
    val dateAuth: String,
    val merchantName: String?,
    val resp: String,
    val status: String
)
