/*
 * Lists the two facet kinds: category and price.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

enum class FacetType {
    CATEGORY,
    PRICE
}
