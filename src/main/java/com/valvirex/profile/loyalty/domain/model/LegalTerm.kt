/*
 * Text of one legal term paired with its locale code, both nullable.
 */
package com.valvirex.profile.loyalty.domain.model

data class LegalTerm(
    val localeCode: String?,
    val text: String?
)
