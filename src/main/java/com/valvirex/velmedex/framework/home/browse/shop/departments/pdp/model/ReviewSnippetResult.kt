/*
 * Pairs the page_id JSON key, mapped to pageId, with that page's review roll-up, either of which
 * may be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class ReviewSnippetResult constructor(
    @SerializedName("page_id")
    val pageId: String?,
    val rollup: ReviewRollUp?
)
