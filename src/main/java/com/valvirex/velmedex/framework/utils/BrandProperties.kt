/*
 * Property form of the Brand getters, as most screens read them (brand.brandShortName).
 */
package com.valvirex.velmedex.framework.utils

/**
 * This is a get() with no backing field, so each read calls getBrandShortName again.
 */
val Brand.brandShortName: String
    get() = getBrandShortName()

val Brand.brandShortNameForAnalytics: String
    get() = getBrandShortNameForAnalytics()

val Brand.bloomReachBrandName: String
    get() = getBloomReachBrandName()

val Brand.userAgentBrandName: String
    get() = getUserAgentBrandName()

/**
 * From here on each property is an Int, passed through from its getter unchanged.
 */
val Brand.squareBrandIcon: Int
    get() = getSquareBrandIcon()

val Brand.newBrandLogoResource: Int
    get() = getNewBrandLogoResource()

val Brand.naturalBrandName: Int
    get() = getNaturalBrandName()

val Brand.brandUINameResource: Int
    get() = getBrandUINameResource()

/**
 * Like the others, it only drops the get prefix from getToolbarTitleTextColorByBrand.
 */
val Brand.toolbarTitleTextColorByBrand: Int
    get() = getToolbarTitleTextColorByBrand()
