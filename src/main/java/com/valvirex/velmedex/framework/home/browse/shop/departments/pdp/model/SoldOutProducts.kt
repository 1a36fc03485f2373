/*
 * Wraps the list of SoldOutProductId groups in a single soldout field.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class SoldOutProducts(
    val soldout: List<SoldOutProductId>
)
