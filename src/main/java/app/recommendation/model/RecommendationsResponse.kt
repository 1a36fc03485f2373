/*
 * Top-level Gson response wrapping the recommendation_containers list, compared and hashed purely
 * by that list.
 */
package app.recommendation.model

import com.google.gson.annotations.SerializedName

class RecommendationsResponse internal constructor(
    @field:SerializedName(value = "recommendation_containers") val recommendationContainers: List<RecommendationContainer>
) {
    /**
     * Equality delegates to the list, so containers must match pairwise and in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationsResponse) return false
        if (recommendationContainers != other.recommendationContainers) return false
        return true
    }

    override fun hashCode(): Int {
        return recommendationContainers.hashCode()
    }

    /**
     * Prints as InternalRecommendations.
     */
    override fun toString(): String {
        return "InternalRecommendations(recommendationContainers=$recommendationContainers)"
    }
}
