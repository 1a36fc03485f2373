/*
 * Returns the view model's product recommendations as a list whose Scheme entries may be null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme

suspend fun FeaturedViewModel.recommendationsProcess(): List<Scheme?> {
    return getRenneMex()
}
