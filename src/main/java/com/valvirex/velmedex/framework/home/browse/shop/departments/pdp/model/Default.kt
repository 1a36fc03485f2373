/*
 * Gson model holding a model id, a summary in plain and formatted form, and its attribute buckets.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Default(
    @SerializedName("model_id")
    val modelId: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("formatted_summary")
    val formattedSummary: String?,
    @SerializedName("attribute_buckets")
    val attributeBuckets: List<AttributeBuckets>?
)
