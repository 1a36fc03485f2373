/*
 * Shared constants for the product info section adapter.
 */
@file:JvmName("InStoreProductInfoDetailsAdapterKt")

package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter

internal const val PRODUCT_DETAILS = "Product Details"

internal const val NO_ROTATION = 0f
