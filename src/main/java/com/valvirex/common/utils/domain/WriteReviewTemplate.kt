/*
 * Bundles the top-level fields with a start timestamp, context information and the black-box
 * string.
 */
package com.valvirex.common.utils.domain

data class WriteReviewTemplate(
    val startedTimestamp: String?,
    val contextInformation: WriteReviewContextInformation?,
    val iovationBlackBox: String?,
    val fields: List<WriteReviewField>?
)
