/*
 * Holds one labeled review property whose value is a list of strings; all fields are nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewDetailProperty(
    val key: String?,
    val label: String?,
    val type: String?,
    val value: List<String>?
)
