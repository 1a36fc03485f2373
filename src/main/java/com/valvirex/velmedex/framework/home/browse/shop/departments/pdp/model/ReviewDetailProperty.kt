/*
 * One keyed, labelled review property whose value is a list of strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewDetailProperty(
    val key: String?,
    val label: String?,
    val type: String?,
    val value: List<String>?
)
