/*
 * Bundles an optional error code and message with an optional inValidField detail from the domain
 * package.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.inValidField

data class WriteReviewErrorMessage(
    val errorCode: String?,
    val message: String?,
    val detail: inValidField?
)
