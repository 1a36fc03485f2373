/*
 * Holds a marketing flag's name, position, type and subType, all nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class CCMarketingFlagDetail(
    val name: String?,
    val position: String?,
    val type: String?,
    val subType: String?
)
