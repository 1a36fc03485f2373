/*
 * Pairs an optional name with an optional list of snippet results.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewSnippet(
    val name: String?,
    val results: List<ReviewSnippetResult>?
)
