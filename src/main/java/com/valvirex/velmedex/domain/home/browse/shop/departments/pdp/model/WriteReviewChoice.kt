/*
 * Pairs a nullable id with a nullable value; either may be absent.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class WriteReviewChoice(
    val id: String?,
    val value: String?
)
