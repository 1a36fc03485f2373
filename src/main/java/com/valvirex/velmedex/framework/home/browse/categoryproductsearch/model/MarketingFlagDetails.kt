/*
 * Holds one marketing flag's type, subtype, name and position, each possibly null.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class MarketingFlagDetails(
    val type: String?,
    val subType: String?,
    val name: String?,
    val position: String?
)
