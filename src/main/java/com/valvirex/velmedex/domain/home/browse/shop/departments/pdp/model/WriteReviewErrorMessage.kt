/*
 * Groups a nullable code and message with an optional inValidField detail.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class WriteReviewErrorMessage(
    val errorCode: String?,
    val message: String?,
    val detail: inValidField?
)
