/*
 * File-private string keys for an order ID and an order purchase type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

private const val ORDER_ID_KEY = "orderId"
private const val ORDER_PURCHASE_TYPE = "orderPurchaseType"
