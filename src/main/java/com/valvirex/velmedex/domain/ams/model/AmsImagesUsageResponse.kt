/*
 * Nullable usage and url payload; AmsImagesUsageModel replaces each null with empty.
 */
package com.valvirex.velmedex.domain.ams.model

data class AmsImagesUsageResponse(
    val usage: String? = null,
    val url: String? = null
)
