/*
 * Holds a list of SkuIdAvailability entries as a single result object.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model

data class FenteRo(
    val skuIdAvailability: List<SkuIdAvailability>
)
