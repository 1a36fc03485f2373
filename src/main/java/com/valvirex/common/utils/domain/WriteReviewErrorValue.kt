/*
 * Pairs a nullable id with a nullable string value.
 */
package com.valvirex.common.utils.domain

data class WriteReviewErrorValue(
	val id: String?,
	val value: String?
)
