/*
 * Forwards a write-review tap to the fragment as a no-argument lambda.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class WriteReviewAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.writeReviewTapped()
    }
}
