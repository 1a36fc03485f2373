/*
 * Suspending extension that asks the view model's analytics service to request the visitor
 * profile.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

suspend fun FeaturedViewModel.visitorServiceProcess() {
    analyticsService.requestVisitorProfile()
}
