/*
 * Holds a facet's id and display name, with a mutable count that starts at zero.
 */
package com.valvirex.velmedex.presentation.utils.custom

data class FacetInfo(
    val id: String,
    val displayName: String,
    var facetCount: Int = 0
)
