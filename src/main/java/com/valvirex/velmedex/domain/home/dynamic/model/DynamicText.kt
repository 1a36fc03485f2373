/*
 * Pairs a description with the list of hyperlinks that go with it.
 */
package com.valvirex.velmedex.domain.home.dynamic.model

data class DynamicText(
    val description: String,
    val hyperlinks: List<Hyperlink>
)
