/*
 * Pairs a nullable id with a nullable string value, as listed in a field's values.
 */
package com.valvirex.common.utils.domain

data class WriteReviewValue(
    val id: String?,
    val value: String?
)
