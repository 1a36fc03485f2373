/*
 * Value record of one discount; every field, including the BigDecimal amount, may be null.
 */
package com.valvirex.profile.loyalty.domain.model

import java.math.BigDecimal

data class Discount(
    val amount: BigDecimal?,
    val barCode: String?,
    val legalTerms: String?,
    val promotionCode: String?,
    val promotionId: String?,
    val type: String?
)
