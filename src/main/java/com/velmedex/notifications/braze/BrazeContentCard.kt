/*
 * Shows Braze content cards limited to one feed type by subscribing a filtering listener to
 * card-update events. Each onCreateView swaps in a new subscriber and requests a refresh of the
 * cards. On every event, the subscriber removes each card whose feed_type extra is missing or
 * differs from the fragment's feed type. onDestroy removes the last subscriber.
 */
package com.velmedex.notifications.braze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.ui.contentcards.ContentCardsFragment

class BrazeContentCard(private val feedType: String) : ContentCardsFragment() {

    /**
     * Holds the current subscriber so it can be unsubscribed later; it stays null until the first
     * onCreateView.
     */
    private var feedTypeSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    private fun removeContentCardsSubscription() {
        feedTypeSubscriber?.let {
            val braze = Braze.getInstance(requireContext())
            braze.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
        }
    }

    /**
     * Runs on every onCreateView; any previous subscription is removed here, the last one in
     * onDestroy.
     */
    private fun subscribeAndRefresh(feedType: String) {
        val braze = Braze.getInstance(requireContext())
        removeContentCardsSubscription()
        createFilterSubscriber(feedType)
        feedTypeSubscriber?.let {
            // Removing the subscriber before subscribing it ensures it is never registered twice.
            braze.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
            braze.subscribeToContentCardsUpdates(it)
        }
        braze.requestContentCardsRefresh(true)
    }

    private fun createFilterSubscriber(feedType: String) {
        // Each call replaces the stored subscriber, so subscribeAndRefresh removes the old one
        // first.
        feedTypeSubscriber = IEventSubscriber {
            filterCardsByFeedType(feedType, it)
        }
    }

    // Keeps only the cards whose "feed_type" extra matches the given feed type.
    private fun filterCardsByFeedType(feedType: String, event: ContentCardsUpdatedEvent) {
        // Removes cards through the iterator so the list can shrink while it is being walked. For
        // example, with feedType "promo", cards tagged "promo" stay, while cards tagged "news" or
        // with no tag are removed.
        val iterator = event.allCards.iterator()
        while (iterator.hasNext()) {
            val card = iterator.next()
            if (card.extras.containsKey("feed_type")) {
                // The extra is compared to the feed type as an exact, case-sensitive string.
                if (feedType != card.extras["feed_type"]) {
                    iterator.remove()
                }
            } else {
                iterator.remove()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        subscribeAndRefresh(feedType)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the last subscriber so Braze stops calling this fragment's filter once the
        // fragment is destroyed.
        removeContentCardsSubscription()
    }
}
