/*
 * Holds a review's text, author nickname, nested properties and Long timestamps; every field is
 * nullable, so readers must handle absent data.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewDetails(
    val comments: String?,
    val headline: String?,
    val nickname: String?,
    val properties: List<ReviewDetailProperty>?,
    val disclosureCode: String?,
    val location: String?,
    val createdDate: Long?,
    val updatedDate: Long?,
    val productPageId: Long?
)
