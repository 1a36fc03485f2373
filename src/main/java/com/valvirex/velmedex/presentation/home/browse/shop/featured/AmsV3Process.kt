/*
 * Forwards the filter params and learn-more callback unchanged to the view model's date-based
 * featured V3 content loader.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

suspend fun FeaturedViewModel.amsV3Process(
    filterParams: String,
    learnMoreCallback: (scrollTo: String, scrollPosition: String) -> Unit
) {
    getFeaturedV3ByDateContent(filterParams, learnMoreCallback)
}
