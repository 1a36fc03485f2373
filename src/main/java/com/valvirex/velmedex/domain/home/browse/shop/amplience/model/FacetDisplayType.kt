/*
 * Lists the three display styles a multi-select banner tile can take.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

enum class FacetDisplayType {
    LARGE,
    SMALL,
    TEXT
}
