/*
 * Suspending store for identifiers gathered during checkout: shipping group, pick-up store,
 * payment, gift-card payments, bag, draft order and gift-message group. Each value has a save
 * method and a getter whose nullable result makes callers handle a missing value. Every call must
 * run inside a coroutine.
 */
package com.valvirex.velmedex.domain.preferences

interface CompositeOrderDataStore {

    suspend fun saveShippingGroupId(shippingGroupId: String)

    suspend fun savePickUpStoreNumber(storeNumber: String)

    suspend fun savePaymentId(paymentId: String)

    suspend fun getPaymentId(): String?

    suspend fun saveGiftCardPaymentIds(paymentIds: Set<String>)

    /**
     * Gift-card payments are held as a set, so an order can carry several ids with no duplicates.
     */
    suspend fun getGiftCardPaymentIds() :Set<String>?

    suspend fun getShippingGroupId(): String?

    suspend fun getPickUpStoreNumber(): String?

    suspend fun saveBagId(bagId: String)

    suspend fun getBagId(): String?

    suspend fun clearCheckoutDataStore()

    suspend fun saveDraftOrderId(draftOrderId: String)

    suspend fun getDraftOrderId():String?

    suspend fun saveGiftMessageGroupType(groupType: String)

    suspend fun saveGiftMessageGroupId(groupId: String)

    suspend fun getGiftMessageGroupType(): String?

    suspend fun getGiftMessageGroupId(): String?
}
