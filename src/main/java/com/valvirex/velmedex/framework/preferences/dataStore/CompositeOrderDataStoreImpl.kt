/*
 * Persists checkout identifiers in a Preferences DataStore obtained through
 * context.dataStore. Each save method writes one typed key, and the matching get method reads
 * it back. All access goes through two generic helpers, so every read takes the store's current
 * snapshot and every write is its own edit transaction. Nothing is cached in memory, so a value
 * lasts until it is overwritten or the store is cleared.
 */
package com.valvirex.velmedex.framework.preferences.dataStore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import kotlinx.coroutines.flow.first

class CompositeOrderDataStoreImpl(private val context: Context) : CompositeOrderDataStore {
    /**
     * These names are the stored identifiers, so renaming one leaves values saved under the old
     * name unreadable.
     */
    private val draftOrderIdKey = stringPreferencesKey("draft_order_id")
    private val paymentIdKey = stringPreferencesKey("payment_id")
    private val bagIdKey = stringPreferencesKey("bag_id")
    /**
     * Stored as a string set, so duplicate IDs collapse into one and their order is not kept.
     */
    private val giftCardsPaymentIdsKey = stringSetPreferencesKey("gift_cards_payment_ids")
    private val storeNumberKey = stringPreferencesKey("store_number")
    private val giftMessageGroupId = stringPreferencesKey("gift_message_group_id")
    private val giftMessageGroupType = stringPreferencesKey("gift_message_group_type")
    private val shippingGroupId = stringPreferencesKey("shipping_group_id")

    override suspend fun saveDraftOrderId(draftOrderId: String) {
        setPreference(draftOrderIdKey, draftOrderId)
    }

    override suspend fun getDraftOrderId(): String? {
        return getPreference(draftOrderIdKey, "")
    }

    override suspend fun savePaymentId(paymentId: String) {
        setPreference(paymentIdKey, paymentId)
    }

    override suspend fun getPaymentId(): String? {
        return getPreference(paymentIdKey, "")
    }

    override suspend fun savePickUpStoreNumber(storeNumber: String) {
        setPreference(storeNumberKey, storeNumber)
    }

    override suspend fun getPickUpStoreNumber(): String? {
        return getPreference(storeNumberKey, "")
    }

    override suspend fun saveGiftMessageGroupId(groupId: String) {
        setPreference(giftMessageGroupId, groupId)
    }

    override suspend fun getGiftMessageGroupId(): String? {
        return getPreference(giftMessageGroupId, "")
    }

    override suspend fun saveGiftMessageGroupType(groupType: String) {
        setPreference(giftMessageGroupType, groupType)
    }

    override suspend fun getGiftMessageGroupType(): String? {
        return getPreference(giftMessageGroupType, "")
    }

    override suspend fun saveShippingGroupId(shippingGroupId: String) {
        // The this qualifier is required because the parameter shadows the key property of the
        // same name.
        setPreference(this.shippingGroupId, shippingGroupId)
    }

    override suspend fun getShippingGroupId(): String? {
        return getPreference(shippingGroupId, "")
    }

    override suspend fun saveBagId(bagId: String) {
        setPreference(bagIdKey, bagId)
    }

    override suspend fun getBagId(): String? {
        return getPreference(bagIdKey, "")
    }

    override suspend fun saveGiftCardPaymentIds(paymentIds: Set<String>) {
        setPreference(giftCardsPaymentIdsKey, paymentIds)
    }

    /**
     * A missing entry yields an empty set rather than null.
     */
    override suspend fun getGiftCardPaymentIds(): Set<String>? {
        return getPreference(giftCardsPaymentIdsKey, setOf())
    }

    /**
     * Removes every key in the store, not just the identifiers saved by the methods above.
     */
    override suspend fun clearCheckoutDataStore() {
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * Reads only the first emission of data, so it suspends until the store loads and then returns
     * a single snapshot. An absent key falls back to default; for example, getBagId before any
     * saveBagId returns the default it passes in.
     */
    private suspend fun <T> getPreference(key: Preferences.Key<T>, default: T): T? {
        return context.dataStore.data.first()[key] ?: default
    }

    /**
     * Each call is a separate edit, so saving several IDs in a row is not atomic as a group.
     */
    private suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { it[key] = value }
    }
}
