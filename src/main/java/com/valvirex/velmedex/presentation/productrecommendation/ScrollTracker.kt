/*
 * Same forwarding as ScrollListener: each integer goes to onScroll.
 */
package com.valvirex.velmedex.presentation.productrecommendation

internal class ScrollTracker(private val receiver: ProductRecommendationFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) = receiver.onScroll(p1)
}
