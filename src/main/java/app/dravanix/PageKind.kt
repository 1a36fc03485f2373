package app.dravanix

/**
 * BeltatoApiImpl maps each constant to the PageType of the same name.
 */
enum class PageKind {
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
