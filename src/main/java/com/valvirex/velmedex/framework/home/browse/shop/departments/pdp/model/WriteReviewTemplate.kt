/*
 * Root of the Gson-mapped write-review form: session context plus the top-level field list, whose
 * fields may nest further.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * iovationBlackBox and ipAddress are var, so they can be set after parsing; the rest stay fixed.
 */
data class WriteReviewTemplate(
    @SerializedName("started_timestamp")
    val startedTimestamp: String?,
    @SerializedName("context_information")
    val contextInformation: WriteReviewContextInformation?,
    @SerializedName("iovation_black_box")
    var iovationBlackBox: String?,
    @SerializedName("ip_address")
    var ipAddress: String?,
    val fields: List<WriteReviewField>?
)
