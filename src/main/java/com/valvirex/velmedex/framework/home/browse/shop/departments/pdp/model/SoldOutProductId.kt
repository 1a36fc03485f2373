/*
 * Pairs a list of product ids with one shared expiration date string.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class SoldOutProductId(
    val pids: List<String>,
    val expirationDate: String
)
