/*
 * Holds two optional card filter strings and exposes each wrapped in a one-element list, or null
 * when unset; for example "A" gives ["A"].
 */
package com.valvirex.profile.loyalty.domain.model.filter

data class ExtendedCardDataFilter(
    private val custRoleType: String? = null,
    private val cardIdentifierTypes: String? = null
) {
    val custRoleTypeValue: List<String>?
        get() = if (custRoleType != null) listOf(custRoleType) else null

    val cardIdentifierTypesValue: List<String>?
        get() = if (cardIdentifierTypes != null) listOf(cardIdentifierTypes) else null
}
