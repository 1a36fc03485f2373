/*
 * Gson maps the JSON key contentItems onto this list of ContentItem entries.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.google.gson.annotations.SerializedName

data class ContentItems(
    @SerializedName("contentItems")
    val contentItems: List<ContentItem>
)
