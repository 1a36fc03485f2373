/*
 * Carries an error code, a message and an optional detail object, each nullable.
 */
package com.valvirex.common.utils.domain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField as inValidErrorField

data class WriteReviewMessage(
    val error_code: String?,
    val message: String?,
    val detail: inValidErrorField?
)
