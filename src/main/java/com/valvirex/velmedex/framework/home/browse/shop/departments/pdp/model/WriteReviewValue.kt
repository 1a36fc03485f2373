/*
 * Pairs an id with a string value, the element type of WriteReviewField.values.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class WriteReviewValue(
    val id: String?,
    val value: String?
)
