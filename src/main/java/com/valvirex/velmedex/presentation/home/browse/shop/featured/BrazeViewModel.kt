/*
 * Turns a Braze content-cards update into a list of BrazeCustomCard and publishes it through
 * LiveData, so the featured screen can observe the parsed cards.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard

class BrazeViewModel : ViewModel() {

    /**
     * Only this class writes the list; observers see the read-only LiveData.
     */
    private val _onBrazeCardsParsed = MutableLiveData<List<BrazeCustomCard>>()
    val onBrazeCardsParsed: LiveData<List<BrazeCustomCard>> = _onBrazeCardsParsed

    fun parseBrazeCards(event: ContentCardsUpdatedEvent) {
        val brazeCustomCards: MutableList<BrazeCustomCard> = mutableListOf()
        // Cards keep the order of event.allCards. Image-only cards get a null title and
        // description, and every other card type is skipped, so an update with neither type posts
        // an empty list.
        event.allCards.forEach { card ->
            val brazeCustomCard: BrazeCustomCard? = when (card) {
                is ImageOnlyCard -> BrazeCustomCard(
                    title = null, description = null, url = card.url,
                    imageUrl = card.imageUrl, domain = card.domain, type = card.cardType.name
                )
                is CaptionedImageCard -> BrazeCustomCard(
                    title = card.title, description = card.description, url = card.url,
                    imageUrl = card.imageUrl, domain = card.domain, type = card.cardType.name
                )
                else -> null
            }
            brazeCustomCard?.let { brazeCustomCards.add(it) }
        }
        // Uses value, not postValue, so this must run on the main thread. Each call replaces the
        // previous list, even when the new one is empty.
        _onBrazeCardsParsed.value = brazeCustomCards
    }
}
