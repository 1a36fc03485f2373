/*
 * Forwards the filter params and learn-more callback unchanged to the view model's key-value and
 * content loader.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

suspend fun FeaturedViewModel.amplienceProcess(
    filterParams: String,
    learnMoreCallback: (scrollTo: String, scrollPosition: String) -> Unit
) {
    getKeyValuePairsAndAmplienceContent(filterParams, learnMoreCallback)
}
