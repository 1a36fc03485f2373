/*
 * Pairs an error code and message with an optional inValidField detail, all nullable.
 */
package com.valvirex.common.utils.domain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField

data class WriteReviewErrorMessage(
	val errorCode: String?,
	val message: String?,
	val detail: inValidField?
)
