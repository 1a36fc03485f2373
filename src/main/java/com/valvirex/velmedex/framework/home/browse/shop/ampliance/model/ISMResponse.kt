/*
 * Top-level payload whose content sits under the single JSON key "ism/mobile".
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName lets Gson map that slash-containing key, which cannot be a Kotlin property name.
 */
data class ISMResponse(
    @SerializedName("ism/mobile")
    val ism: ISMSubContent
)
