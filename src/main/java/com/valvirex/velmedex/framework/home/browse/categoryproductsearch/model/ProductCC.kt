/*
 * Pairs a required style ID with a CC ID that may be null.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class ProductCC(
    val ccId: String?,
    val styleId: String
)
