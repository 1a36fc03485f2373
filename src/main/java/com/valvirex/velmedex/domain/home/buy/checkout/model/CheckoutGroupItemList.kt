/*
 * Wraps a list of checkout groups, each paired with its cart items.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class CheckoutGroupItemList(val value: List<CheckoutGroups>)
