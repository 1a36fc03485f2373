/*
 * Models one past order with its products, status groups, purchase type, optional checkout
 * provider and optional store location.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderHistory(
    val id: String,
    val orderDate: String,
    val status: String,
    val cancellationWindowLimit: String?,
    val products: List<MyOrderHistoryProduct>,
    val groupedStatuses: List<MyOrderHistoryGroup>,
    val checkoutProvider: String?,
    val storeAddress: StoreLocation?,
    val orderPurchaseType: String
) {
    /**
     * A null storeAddress or an empty address1 gives false, so an order counts as a store order
     * only when a store street address is present.
     */
    val isStoreOrder: Boolean
        get() = !storeAddress?.address1.isNullOrEmpty()
}
