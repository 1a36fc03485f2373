/*
 * Holds a review form's context and fields; only the black-box and IP values are reassignable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class WriteReviewTemplate (
    val startedTimestamp: String?,
    val contextInformation: WriteReviewContextInformation?,
    var iovationBlackBox: String?,
    var ipAddress: String?,
    val fields: List<WriteReviewField>?
) {}
