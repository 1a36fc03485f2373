/*
 * Bundles the top-level fields with a start timestamp, context information and the black-box
 * string.
 */
package com.valvirex.common.utils.domain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewContextInformation

data class WriteReviewTemplate(
    val startedTimestamp: String?,
    val contextInformation: WriteReviewContextInformation?,
    val iovationBlackBox: String?,
    val fields: List<WriteReviewField>?
)
