/*
 * Lists the screens whose promo banner display is reported to analytics.
 */
package app.prominence

enum class ProminenceScreen {
    HOME,
    SHOP,
    DIVISION,
    CATEGORY,
    PRODUCT,
    FAVORITE,
    SEARCH
}
