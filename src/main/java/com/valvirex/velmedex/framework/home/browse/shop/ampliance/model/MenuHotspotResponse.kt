/*
 * Pairs a hotspot name with a category id; both are required strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MenuHotspotResponse(
    val name: String,
    val categoryId: String
)
