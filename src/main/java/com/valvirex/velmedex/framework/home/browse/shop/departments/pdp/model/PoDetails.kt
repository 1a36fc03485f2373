/*
 * Groups poNumber, shipDate and inDCDate as three required strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class PoDetails(
    val inDCDate: String,
    val poNumber: String,
    val shipDate: String
)
