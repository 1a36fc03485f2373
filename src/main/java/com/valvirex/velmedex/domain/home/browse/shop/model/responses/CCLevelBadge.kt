/*
 * Immutable value holding four optional strings; any may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses

data class CCLevelBadge(
    val type: String?,
    val id: String?,
    val content: String?,
    val position: String?
)
