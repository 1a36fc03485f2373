package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

/**
 * items is a var, so reassigning it changes equals and hashCode.
 */
data class Scheme(
    val id: String,
    val boxTitle: String,
    var items: List<Item>
)
