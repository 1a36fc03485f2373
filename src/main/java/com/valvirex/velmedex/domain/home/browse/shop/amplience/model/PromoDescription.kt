/*
 * Holds a nullable type and an optional list of child entries.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class PromoDescription(
    val type: String?,
    val children: List<PromoDescriptionChild>?
)
