/*
 * Pairs a non-null market with lookup data mapped from string keys to StyleLookUpData entries.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ProductLookUpModel(
    val market: String,
    val data: Map<String, StyleLookUpData>
)
