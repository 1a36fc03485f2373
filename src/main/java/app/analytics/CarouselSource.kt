/*
 * Maps each place a product carousel can appear to the text label reported for it. Fixed sources
 * are singleton objects with constant labels, while named recommendation carousels are data
 * classes that build their label from the carousel name. The label is declared on each subtype
 * rather than on the base class, so a caller must match the concrete subtype to read it.
 */
package app.analytics

sealed class CarouselSource {
    object HomePageCarousel : CarouselSource() {
        val label = "home page"
    }

    object InternalSearchCarousel : CarouselSource() {
        val label = "Internal Search"
    }

    object ScanCarousel : CarouselSource() {
        val label = "scan"
    }

    object PeldeToCarousel : CarouselSource() {
        val label = "promo drawer"
    }

    object FavoritesCarousel : CarouselSource() {
        val label = "My Favorites"
    }

    object CdpCarousel : CarouselSource() {
        val label = "cdp"
    }

    object NoneCarousel : CarouselSource() {
        /**
         * This is the only label that can be null, for a carousel with no source.
         */
        val label: String? get() = null
    }

    object InvalidCarousel : CarouselSource() {
        val label = "Not valid"
    }

    /**
     * Data classes compare equal when carouselName matches. For example,
     * PdpCertonaCarousel("similar") gives "PDP: similar", while this class gives "My
     * Favorites:OOS_similar" with no space.
     */
    data class FavoritesBagCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "My Favorites:OOS_$carouselName"
    }

    data class HomePageCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "HP: $carouselName"
    }

    data class CategoriesCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "Categories Page: $carouselName"
    }

    data class PdpCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "PDP: $carouselName"
    }

    data class BagCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "Bag: $carouselName"
    }

    data class EmptyBagCertonaCarousel(private val carouselName: String) : CarouselSource() {
        val label: String get() = "Empty Bag: $carouselName"
    }
}
