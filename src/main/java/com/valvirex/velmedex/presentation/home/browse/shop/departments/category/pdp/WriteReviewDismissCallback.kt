/*
 * Closes the review sheet by delegating to the fragment's dismissReviewSheet.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class WriteReviewDismissCallback(
    private val fragment: ProductDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.dismissReviewSheet()
    }
}
