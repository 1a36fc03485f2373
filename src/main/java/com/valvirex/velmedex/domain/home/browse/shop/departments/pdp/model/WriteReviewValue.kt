/*
 * Pairs a nullable id with a nullable value, both strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class WriteReviewValue(
    val id: String?,
    val value: String?
) {
}
