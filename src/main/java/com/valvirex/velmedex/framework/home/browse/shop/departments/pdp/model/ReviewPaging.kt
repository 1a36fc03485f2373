/*
 * Holds paging counts and a next-page URL, mapped by Gson from snake_case JSON keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; absent keys stay null.
 */
data class ReviewPaging(
    @SerializedName("total_results")
    val totalResults: Int?,
    @SerializedName("pages_total")
    val pagesTotal: Int?,
    @SerializedName("page_size")
    val pageSize: Int?,
    @SerializedName("current_page_number")
    val currentPageNumber: Int?,
    @SerializedName("next_page_url")
    val nextPageUrl: String?
)
