/*
 * Top level of the recommendations payload: a list of containers read from the
 * recommendation_containers key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendations(
    @SerializedName("recommendation_containers")
    val recommendationContainers: List<InternalRecommendationContainer>
)
