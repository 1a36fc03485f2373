/*
 * Describes one headline with optional images, header text and type, all defaulting to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import androidx.annotation.Keep

@Keep
data class EbbMsbHeadlineResponse(
    val image: List<EbbMsbImageResponse>? = null,
    val headerText: EbbMsbHeaderTextResponse? = null,
    val type: String? = null
)
