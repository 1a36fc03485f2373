/*
 * Wraps a prescreen lookup result, pairing two status strings with nested detail, capture, card
 * and error models that Gson decodes recursively.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each nested object is null when its JSON key is missing.
 */
data class PrescreenInfoResponse(
    @SerializedName("prescreen_status") val prescreenStatus: String?,
    @SerializedName("prescreen_raw_status") val prescreenRawStatus: String?,
    @SerializedName("prescreen_info") val prescreenDetails: PrescreenDetailsResponse?,
    @SerializedName("prescreen_capture_info") val prescreenCaptureInfo: PrescreenCaptureInfoResponse?,
    @SerializedName("cardInfo") val cardInfo: CardInfoResponse?,
    @SerializedName("error") val error: ErrorResponse?
)
