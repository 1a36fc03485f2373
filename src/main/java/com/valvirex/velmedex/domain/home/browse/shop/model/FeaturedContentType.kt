/*
 * Pairs each featured-content kind with a camel-case type string, which is the enum name with its
 * first letter lowered.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model

enum class FeaturedContentType (val type: String){
    ImageTile("imageTile"),
    ProductCarousel("productCarousel"),
    FullWidthCarousel("fullWidthCarousel"),
    FeaturedCarousel("featuredCarousel"),
    Featured("featured"),
    VideoTile("videoTile"),
    MultiSelectBanner("multiSelectBanner")
}
