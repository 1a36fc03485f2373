/*
 * Describes one review attribute by key, name and types, with counted values and display strings,
 * each possibly null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewProperty(
    val displayType: String?,
    val key: String?,
    val name: String?,
    val type: String?,
    val values: List<ReviewPropertyValues>?,
    val displayValues: List<String>?
)
