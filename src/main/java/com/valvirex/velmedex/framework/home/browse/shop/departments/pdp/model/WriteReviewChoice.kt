/*
 * Pairs a nullable id string with a nullable value string.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class WriteReviewChoice(
    val id: String?,
    val value: String?
)
