/*
 * Page list wrapper; AmsPagesModel maps a null list to empty.
 */
package com.valvirex.velmedex.domain.ams.model

data class AmsPagesResponse(
    val pages: List<AmsPagesContentResponse>? = null
)
