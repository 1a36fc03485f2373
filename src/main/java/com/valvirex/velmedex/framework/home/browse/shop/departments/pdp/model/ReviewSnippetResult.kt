package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Both fields are nullable, so a result may have no roll-up.
 */
data class ReviewSnippetResult constructor(
    @c_2("page_id")
    val pageId: String?,
    val rollup: ReviewRollUp?
)
