/*
 * Immutable toolbar values: a title, a count and a label, defaulting to empty strings and zero.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.state

data class ToolbarState(
    val title: String = "",
    val count: Int = 0,
    val label: String = ""
)
