/*
 * Groups status, brand and channel as nullable strings in one immutable value.
 */
package com.valvirex.profile.loyalty.domain.model

data class PrescreenCaptureInfo(
    val status: String?,
    val brand: String?,
    val channel: String?
)
