/*
 * App-side page categories, each mapped by name to an SDK PageType in trackPage.
 */
package com.valvirex.velmedex.support.beltato

enum class Page {
    WISHLIST,
    RECEIPT,
    OTHER,
    VIDEO,
    GUIDE,
    INFO,
    LOGIN,
    ACCOUNT,
    FLIGHTS,
    CHECKOUT,
    CART,
    BLOG,
    SEARCH,
    COLLECTION,
    PRODUCT,
    HOME
}
