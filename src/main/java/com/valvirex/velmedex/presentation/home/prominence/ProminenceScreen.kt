/*
 * Lists the screens where a prominence banner can appear, and selects which analytics event gets
 * sent.
 */
package com.valvirex.velmedex.presentation.home.prominence

enum class ProminenceScreen {
    HOME,
    SHOP,
    DIVISION,
    CATEGORY,
    PRODUCT,
    FAVORITE,
    SEARCH
}
