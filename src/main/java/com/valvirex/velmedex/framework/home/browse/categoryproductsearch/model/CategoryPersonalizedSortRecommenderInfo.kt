/*
 * Holds a personalized sort recommender request and response as nullable, unparsed strings.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class CategoryPersonalizedSortRecommenderInfo(
    val personalizedSortRecommenderRequest: String?,
    val sortRecommenderResponsePersonalized: String?
)
