/*
 * Has the same shape as Categories: a nullable display flag and nullable ids.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Department(
    val display: Boolean?,
    val ids: String?
)
