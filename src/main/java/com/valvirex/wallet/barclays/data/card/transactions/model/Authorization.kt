/*
 * Each authorization entry only wraps a single non-null AuthTransInfo record.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep

@Keep
data class Authorization(
    val authTransInfo: AuthTransInfo
)
