/*
 * Page callback that records a reviews-opened analytics event for whatever page is selected. The
 * page number is not used.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

class PageSelectedTracker(private val activity: CarouselImageActivity) : (Int) -> Unit {

    override fun invoke(page: Int) {
        activity.productDetailAnalytics.trackReviewsOpened()
    }

}
