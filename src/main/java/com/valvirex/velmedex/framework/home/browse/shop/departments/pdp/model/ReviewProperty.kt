package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * values and displayValues are separate nullable lists; neither is derived from the other.
 */
data class ReviewProperty(
    @c_2("display_type")
    val displayType: String?,
    val key: String?,
    val name: String?,
    val type: String?,
    val values: List<ReviewPropertyValues>?,
    @c_2("display_values")
    val displayValues: List<String>?
)
