/*
 * Holds an order's detail rows plus a missing-items link that defaults to empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

data class MyOrderDetailsUiItem(
    val items: List<MyOrderDetailsItem>,
    val missingItemsUrl: String = ""
)
