/*
 * Groups a labelled list of attribute strings read from JSON; has_attributes reads false when its
 * key is missing.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class AttributeBuckets(
    @SerializedName("bucket_label")
    val bucketLabel: String?,
    val attributes: List<String>?,
    @SerializedName("has_attributes")
    val hasAttributes: Boolean = false
)
