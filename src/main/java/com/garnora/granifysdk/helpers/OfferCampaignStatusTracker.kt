/*
 * Keeps an in-memory map from offer id to CampaignStatus and mirrors it into LocalDataStore. Each
 * status is stored as an int under its offer id, and the set of tracked ids is stored under
 * trackedOfferIdsKey. initialize blocks while it reads that set and each status back, so it needs
 * LocalDataStore to already hold an app context. Track and untrack update the map at once but
 * persist through launched jobs that are never awaited.
 */
package com.garnora.granifysdk.helpers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.garnora.granifysdk.campaigns.CampaignStatus
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal object OfferCampaignStatusTracker {

    private val dataStoreCoroutineScope = CoroutineScope(Dispatchers.Default)

    val trackedOfferCampaignStatuses: ConcurrentHashMap<String, CampaignStatus> = ConcurrentHashMap()
    val trackedOfferIdsKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("trackedOfferIds")

    /**
     * Returns the map's live key view, not a snapshot.
     */
    private fun getTrackedOffers(): Set<String> = trackedOfferCampaignStatuses.keys

    private fun loadOffersFromDataStore() {
        Logger.write(messageBuilder = { "Loading previous offer statuses from data store..." }, level = Level.INFO)
        // runBlocking holds the calling thread until every stored id has been read. Ids for which
        // CampaignStatus.fromInt gives null are skipped.
        runBlocking {
            val loadedTrackedOfferCampaignStatuses = mutableMapOf<String, CampaignStatus>()
            LocalDataStore.retrieveStringSet(trackedOfferIdsKey)?.forEach { offerId ->
                CampaignStatus.fromInt(LocalDataStore.retrieveInt(offerId))?.let { campaignStatus ->
                    loadedTrackedOfferCampaignStatuses[offerId] = campaignStatus
                }
            }
            // Loaded entries are merged in, so they overwrite any in-memory status that has the
            // same id.
            synchronized(trackedOfferCampaignStatuses) {
                trackedOfferCampaignStatuses.putAll(loadedTrackedOfferCampaignStatuses)
            }
        }

        Logger.write(
            messageBuilder = {
                "Loaded previous offer statuses from data store:" +
                    "\n${offersAsLog()}"
            },
            level = Level.INFO
        )
    }

    internal fun offersAsLog(): String = trackedOfferCampaignStatuses.entries.map {
        "Offer ${it.key} -> ${it.value.name}"
    }.toString()

    fun clearTrackedOffers() {
        Logger.write(messageBuilder = { "Clearing all tracked offer statuses in data store" }, level = Level.INFO)
        synchronized(trackedOfferCampaignStatuses) {
            // untrackOffer removes keys while this loop iterates the live view. ConcurrentHashMap
            // iterators tolerate that without throwing ConcurrentModificationException.
            getTrackedOffers().forEach { untrackOffer(it) }
        }
    }

    fun getOfferCampaignStatus(offerId: String) = trackedOfferCampaignStatuses[offerId]

    fun initialize() {
        loadOffersFromDataStore()
    }

    fun trackOffer(offerId: String, offerCampaignStatus: CampaignStatus) {
        Logger.write(
            messageBuilder = { "Tracking offer status in data store (${offerId} -> ${offerCampaignStatus.name})" },
            level = Level.INFO
        )
        trackedOfferCampaignStatuses[offerId] = offerCampaignStatus
        LocalDataStore.storeInt(offerId, offerCampaignStatus.value)
        // The status int and the id set are written by separate jobs, so the order in which they
        // reach disk is not fixed.
        LocalDataStore.storeStringSet(trackedOfferIdsKey, trackedOfferCampaignStatuses.keys)
    }

    fun untrackOffer(offerId: String) {
        trackedOfferCampaignStatuses.remove(offerId)
        LocalDataStore.removeInt(offerId)
        // The id set is rewritten on every removal, so clearing n offers launches 2n writes.
        LocalDataStore.storeStringSet(trackedOfferIdsKey, trackedOfferCampaignStatuses.keys)
    }
}
