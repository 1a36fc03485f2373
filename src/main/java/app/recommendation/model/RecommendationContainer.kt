/*
 * Holds one Gson-mapped recommendation group: optional schema, copy and type strings plus a
 * required product list, with value equality over all four fields.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

class RecommendationContainer internal constructor(
    @field:SerializedName(value = "schema_name") private val schemaName: String? = null,
    @field:SerializedName(value = "model_copy") val modelCopy: String? = null,
    @field:SerializedName(value = "model_type") private val modelType: String? = null,
    @field:SerializedName(value = "recommended_products") val recommendedProducts: List<RecommendedProduct>
) {
    /**
     * Private fields count too, so two containers with equal products but a different schemaName
     * or modelType are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationContainer) return false
        if (schemaName != other.schemaName) return false
        if (modelCopy != other.modelCopy) return false
        if (modelType != other.modelType) return false
        if (recommendedProducts != other.recommendedProducts) return false
        return true
    }

    /**
     * Nulls hash as 0 and each step multiplies by 31; with all three strings null the result
     * reduces to recommendedProducts.hashCode().
     */
    override fun hashCode(): Int {
        var result = schemaName?.hashCode() ?: 0
        result = 31 * result + (modelCopy?.hashCode() ?: 0)
        result = 31 * result + (modelType?.hashCode() ?: 0)
        result = 31 * result + recommendedProducts.hashCode()
        return result
    }

    /**
     * Prints under the name InternalRecommendationContainer.
     */
    override fun toString(): String {
        return "InternalRecommendationContainer(schemaName=$schemaName, modelCopy=$modelCopy, modelType=$modelType, recommendedProducts=$recommendedProducts)"
    }
}
