/*
 * Links an optional page id to its optional review roll-up.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewSnippetResult(
    val pageId: String?,
    val rollup: ReviewRollUp?
)
