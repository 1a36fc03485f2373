/*
 * Declares constants that are private to this file: screen and content labels, an image server
 * domain, empty and zero-cost defaults, and small integer values.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"
private const val BAG_SCREEN_APP = "Bag"
private const val RECOMMENDATIONS_CONTENT_TYPE_APP = "Product Carousel"
private const val EMPTY_BAG_SCREEN_APP = "Empty Bag"
/**
 * Differs from EMPTY_BAG_SCREEN_APP only by its trailing colon.
 */
private const val EMPTY_BAG_SOURCE_APP_ANALYTICS = "Empty Bag:"
private const val EMPTY_STRING = ""
private const val NO_ITEMS = 0
private const val SINGLE_STORE = 1
private const val NO_COST = "0"
private const val SECOND = 1
