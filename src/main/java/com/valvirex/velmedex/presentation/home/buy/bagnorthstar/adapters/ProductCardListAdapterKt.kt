/*
 * Shared view-type constants for ProductCardListAdapter's card layouts, exposed to Java as
 * ProductCardListAdapterKt.
 */
@file:JvmName("ProductCardListAdapterKt")

package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

const val PRODUCT_CARD_NORTHSTAR = 0

const val PRODUCT_CARD_BAG_PRICE_CORN_NORTHSTAR = 1

const val PRODUCT_CARD_MARKETPLACE = 2
