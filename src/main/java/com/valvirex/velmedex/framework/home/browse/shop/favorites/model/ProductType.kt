/*
 * Names three product kinds: SKU, STYLE and CUSTOMER_CHOICE.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

enum class ProductType {
    SKU, STYLE, CUSTOMER_CHOICE
}
