/*
 * Lists the two market codes, US and CA, used by favorites requests.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

enum class MarketCode {
    US,
    CA
}
