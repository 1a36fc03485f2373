/*
 * Gives each place a product detail page can be opened from a text label to report, as a closed
 * set of origins. Carousel origins are data classes that build the label from a fixed source tag
 * plus the carousel name. Other origins are singleton objects with a fixed label. Several origins
 * share one label, and two report none.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics

sealed class PdpOriginFlags {
    /**
     * Null only for MyBag and SaveForLater, so readers of this label must handle its absence.
     */
    abstract val value: String?

    data class PdpCertonaCarousel(private val carouselName: String) :
        PdpOriginFlags() {
        // Computed on each read; for a carouselName of "Top" this yields "PDP: Top".
        override val value: String
            get() = "PDP: $carouselName"
    }

    data class BagCertonaCarousel(private val carouselName: String) :
        PdpOriginFlags() {
        override val value: String
            get() = "Bag: $carouselName"
    }

    data class EmptyBagCertonaCarousel(private val carouselName: String) :
        PdpOriginFlags() {
        override val value: String
            get() = "Empty Bag: $carouselName"
    }

    data class CategoriesCertonaCarousel(private val carouselName: String) :
        PdpOriginFlags() {
        override val value: String
            get() = "Categories Page: $carouselName"
    }

    data class FavoritesBagCertonaCarousel(private val carouselName: String) :
        PdpOriginFlags() {
        /**
         * Unlike the other carousels, there is no space after the colon and OOS_ is joined
         * directly, so "X" gives "My Favorites:OOS_X".
         */
        override val value: String
            get() = "My Favorites:OOS_$carouselName"
    }

    data class HomePageCertonaCarousel(private val carouselName: String) : PdpOriginFlags() {
        override val value: String
            get() = "HP: $carouselName"
    }

    object BarcodeScan : PdpOriginFlags() {
        override val value: String
            get() = "scan"
    }

    /**
     * AffiliatesLinks, EmailLinks, OrganicSearch, PaidSearch and PLA all report "Deeplink", so
     * comparing value cannot tell them apart.
     */
    object AffiliatesLinks : PdpOriginFlags() {
        override val value: String
            get() = "Deeplink"
    }

    object NotTrack : PdpOriginFlags() {
        override val value: String
            get() = "Not valid"
    }

    object EmailLinks : PdpOriginFlags() {
        override val value: String
            get() = "Deeplink"
    }

    object OrganicSearch : PdpOriginFlags() {
        override val value: String
            get() = "Deeplink"
    }

    object PaidSearch : PdpOriginFlags() {
        override val value: String
            get() = "Deeplink"
    }

    object SearchResults : PdpOriginFlags() {
        override val value: String
            get() = "Internal Search"
    }

    object Shop : PdpOriginFlags() {
        override val value: String
            get() = "cdp"
    }

    object MyFavorites : PdpOriginFlags() {
        override val value: String
            get() = "My Favorites"
    }

    object PLA : PdpOriginFlags() {
        override val value: String
            get() = "Deeplink"
    }

    object HomePageAms : PdpOriginFlags() {
        override val value: String
            get() = "home page"
    }

    /**
     * MyBag uses a getter and SaveForLater a stored property, but both always yield null.
     */
    object MyBag : PdpOriginFlags() {
        override val value: String?
            get() = null
    }

    object SaveForLater : PdpOriginFlags() {
        override val value: String? = null
    }

    object PeldeTo : PdpOriginFlags() {
        override val value: String
            get() = "promo drawer"
    }

}
