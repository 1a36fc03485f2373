/*
 * Pairs a search value with a fixed type key. Each subclass supplies only the value, and its
 * constructor picks the type string.
 */
package com.valvirex.profile.loyalty.domain.model.filter

private const val EMAIL = "email"
private const val PHONE = "phone"
private const val EXTERNAL_CUSTOMER_ID = "external_customer_id"

sealed class SearchCriteria(
    open val type: String,
    open val value: String
) {
    /**
     * Overriding value in the primary constructor makes it part of this data class's equals,
     * hashCode and copy.
     */
    data class Email(override val value: String) : SearchCriteria(EMAIL, value)
    data class Phone(override val value: String) : SearchCriteria(PHONE, value)
    data class ExternalCustomerId(override val value: String) : SearchCriteria(EXTERNAL_CUSTOMER_ID, value)
}
