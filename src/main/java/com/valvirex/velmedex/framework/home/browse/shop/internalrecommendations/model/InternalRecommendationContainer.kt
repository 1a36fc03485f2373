/*
 * Groups one set of recommended products under schema, copy and type strings, mapped from
 * snake_case JSON keys by Gson.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendationContainer(
    @SerializedName("schema_name")
    val schemaName: String?,
    @SerializedName("model_copy")
    val modelCopy: String?,
    @SerializedName("model_type")
    val modelType: String?,
    @SerializedName("recommended_products")
    val recommendedProducts: List<InternalRecommendedProduct>
)
