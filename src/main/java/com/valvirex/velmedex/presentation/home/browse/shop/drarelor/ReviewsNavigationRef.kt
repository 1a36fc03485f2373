/*
 * No-argument callback that runs the fragment's navigateToReviews on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class ReviewsNavigationRef(private val receiver: InStoreProductDetailFragment) : () -> Unit {

    override operator fun invoke() = receiver.navigateToReviews()
}
