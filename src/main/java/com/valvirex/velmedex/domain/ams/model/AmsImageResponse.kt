/*
 * Nullable image payload, mapped by AmsImageModel with null becoming empty.
 */
package com.valvirex.velmedex.domain.ams.model

data class AmsImageResponse(
    val image: String? = null
)
