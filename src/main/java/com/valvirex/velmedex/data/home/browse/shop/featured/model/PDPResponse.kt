/*
 * Holds a nullable display flag and a nullable ids string.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class PDPResponse(
    val display: Boolean?,
    val ids: String?
)
