/*
 * Holds a nullable URL, cookie header and two script strings, bound to fixed JSON keys so Gson can
 * read and write them.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PeldeToModel(
    @SerializedName("url")
    var url: String?,
    @SerializedName("cookieHeader")
    var cookieHeader: String?,
    @SerializedName("atDocumentStartScript")
    var atDocumentStartScript: String?,
    @SerializedName("atDocumentEndScript")
    var atDocumentEndScript: String?
)
