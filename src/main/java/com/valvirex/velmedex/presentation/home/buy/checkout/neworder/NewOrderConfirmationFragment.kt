/*
 * Private constants used only in this file: an image server domain, an empty string and a stored
 * key name.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

private const val IMAGE_SERVER_DOMAIN = "https://www.shop.example"
private const val BLANK = ""
private const val HAS_SIGNED_IN_KEY = "HAS_SIGNED_IN_KEY"
