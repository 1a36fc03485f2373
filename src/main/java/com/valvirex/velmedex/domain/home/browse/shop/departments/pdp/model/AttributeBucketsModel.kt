/*
 * Labeled group of review attributes, with a flag that defaults to false.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class AttributeBucketsModel(
    val bucketLabel: String?,
    val attributes: List<String>?,
    val hasAttributes: Boolean = false
)
