/*
 * Two optional integer lists, linear and stacked, both defaulting to null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class LayoutConfig(
    val linear: List<Int>? = null,
    val stacked: List<Int>? = null
)
