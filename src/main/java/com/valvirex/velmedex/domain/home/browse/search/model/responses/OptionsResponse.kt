/*
 * Models one node of a recursive option tree, with counts.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class OptionsResponse(
    val name: String?,
    val localeName: String?,
    val count: Int?,
    val applied: Boolean?,
    val options: List<OptionsResponse>?
)
