/*
 * Catalog availability, matched by Gson on constant name; unmatched JSON strings become null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

enum class CatalogStatus {
        AVAILABLE,
        UNAVAILABLE
    }
