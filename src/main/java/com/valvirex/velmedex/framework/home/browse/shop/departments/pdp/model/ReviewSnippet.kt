/*
 * Groups review snippet results under a name; unlike the other models here, both fields are
 * non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewSnippet constructor(
    val name: String,
    val results: List<ReviewSnippetResult>
)
