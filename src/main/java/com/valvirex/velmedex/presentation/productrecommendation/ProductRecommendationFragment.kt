/*
 * Private string constants for the recommendation fragment: A/B variant keys, argument keys for
 * product id, shop, empty-cart and dark mode flags, a blank value and an image server domain.
 */
package com.valvirex.velmedex.presentation.productrecommendation

private const val BLANK = ""
private const val VARIANT_NAME = "name_only"
private const val VARIANT_NAME_AND_PRICE = "name_and_price"
private const val VARIANT_NAME_MARKETIN_FLAG = "name_and_marketing_flag"
private const val VARIANT_NAME_PRICE_MARKETING_FLAG = "name_price_marketing_flag"
private const val PRODUCT_ID = "ProductId"
private const val IS_FROM_SHOP = "IsFromShop"
private const val IS_FOR_EMPTY_CART = "IsForEmptyCart"
private const val IMAGE_SERVER_DOMAIN = "https://www.retailer.example"
private const val PRODUCT_SOURCE = "productSource"
private const val IS_DARK = "IsDark"
