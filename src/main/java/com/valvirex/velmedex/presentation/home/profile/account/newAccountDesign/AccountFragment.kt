/*
 * Private constants for order-related string keys, a starting position of 0 and a size of 1.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

private const val ORDER_PURCHASE_TYPE = "orderPurchaseType"
private const val ORDER_ID_KEY = "orderId"
private const val INITIAL_POSITION = 0
private const val SIZE_ONE = 1
