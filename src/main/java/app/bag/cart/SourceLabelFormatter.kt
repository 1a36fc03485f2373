/*
 * Picks a carousel label: a null or blank carousel name gives the none label; otherwise the name
 * is wrapped as an empty-bag or bag carousel source.
 */
package app.bag.cart

import app.analytics.CarouselSource

class SourceLabelFormatter {
    fun formatSourceLabel(
        productSourceCarousel: String?,
        isEmptyBag: Boolean
    ): String? {
        return if (!productSourceCarousel.isNullOrBlank()) {
            if (isEmptyBag) {
                CarouselSource.EmptyBagCertonaCarousel(productSourceCarousel).label
            } else {
                CarouselSource.BagCertonaCarousel(productSourceCarousel).label
            }
        } else {
            CarouselSource.NoneCarousel.label
        }
    }
}
