/*
 * Text, author and timing data of a review, plus its property list, read by Gson.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields match JSON keys by name; product_page_id fills prouctPageId, and both dates
 * stay raw Long values.
 */
data class ReviewDetails(
    val comments: String?,
    val headline: String?,
    val nickname: String?,
    val properties: List<ReviewDetailProperty>?,
    @field:SerializedName("disclosure_code")
    val disclosureCode: String?,
    val location: String?,
    @field:SerializedName("created_date")
    val createdDate: Long?,
    @field:SerializedName("updated_date")
    val updatedDate: Long?,
    @field:SerializedName("product_page_id")
    val prouctPageId: Long?
)
