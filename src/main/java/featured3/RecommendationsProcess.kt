/*
 * Returns the recommendation schemes from fetchRecommendationSchemesStatic with no further
 * processing.
 */
package featured3

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme

internal suspend fun FeaturedViewModel.recommendationsProcess(): List<Scheme> {
    return fetchRecommendationSchemesStatic()
}
