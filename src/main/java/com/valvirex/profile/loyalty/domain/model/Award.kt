/*
 * Holds an award's amount and type, both nullable with no defaults.
 */
package com.valvirex.profile.loyalty.domain.model

data class Award(
    val amount: Int?,
    val type: String?
)
