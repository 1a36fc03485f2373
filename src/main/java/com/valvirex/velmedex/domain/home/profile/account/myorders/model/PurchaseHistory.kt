/*
 * Describes one order in the purchase history list, with its products, status groups and optional
 * store location.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

/**
 * isStoreOrder is false when storeAddress is null or when its address1 is null or empty.
 */
data class PurchaseHistory(
    val id: String,
    val createdAt: String,
    val status: String,
    val cancellationWindowLimit: String?,
    val products: List<PurchaseHistoryProduct>,
    val groupedStatuses: List<PurchaseHistoryGroup>,
    val checkoutProvider: String?,
    val storeAddress: StoreLocation?,
    val orderPurchaseType: String
) {
    // An order counts as a store order when it carries a store address line
    val isStoreOrder: Boolean
        get() = !storeAddress?.address1.isNullOrEmpty()
}
