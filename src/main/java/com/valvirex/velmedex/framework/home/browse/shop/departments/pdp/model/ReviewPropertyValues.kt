/*
 * Pairs a label with a count; keys match the property names.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewPropertyValues(
    val label: String?,
    val count: Int?
)
