/*
 * Forwards each integer scroll value to the fragment's onScroll handler.
 */
package com.valvirex.velmedex.presentation.productrecommendation

internal class ScrollListener(private val receiver: ProductRecommendationFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) = receiver.onScroll(p1)
}
