/*
 * Fixed English labels for the product page's shipping, store pickup and stock status text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.resources

const val FREE_SHIPPING_GUEST = "Sign in or Join"
const val STORE_PICKUP_SELECT_STORE = "Select a Store"
const val STORE_PICKUP_CHANGE_STORE = "Change Store"
const val IN_STOCK = "In stock"
const val LOW_OF_STOCK = "Low Stock"
const val OUT_OF_STOCK = "Out of stock"
const val STORE_PICKUP = "Store pickup"
const val FREE_SHIPPING = "Free fast shipping"
/**
 * Shown after FREE_SHIPPING; "$50" stays literal and is not a string template, because a digit
 * cannot start a Kotlin identifier.
 */
const val FREE_SHIPPING_REWARDS = "on $50+ for Rewards Members."
const val SELECT_SIZE_TO_SELECT_STORE = "Select a size to see stores"
const val SELECT_SIZE_TO_CHANGE_STORE = "Select a size to change store"
const val OUT_OF_STOCK_IN_STORE = "Out of stock at selected store"
