package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Dates are plain Long values with no unit given; properties may be null rather than an empty
 * list.
 */
data class ReviewDetails(
    val comments: String?,
    val headline: String?,
    val nickname: String?,
    val properties: List<ReviewDetailProperty>?,
    @field:c_2("disclosure_code")
    val disclosureCode: String?,
    val location: String?,
    @field:c_2("created_date")
    val createdDate: Long?,
    @field:c_2("updated_date")
    val updatedDate: Long?,
    @field:c_2("product_page_id")
    val prouctPageId: Long?
)
