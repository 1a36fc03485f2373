package com.valvirex.velmedex.presentation.utils

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme

private const val CONTROL_NUMBER_OF_ITEMS = 10
private const val CHALLENGER_NUMBER_OF_ITEMS = 20

/**
 * The bag carousels' item count of the certona_number_of_items_recommended experiment:
 * current_10_items (control) or challenger_20_items.
 */
object CertonaItemCountHelper {

    fun getCertonaNumberItemsRecommended(schemes: List<Scheme>, isChallengerNumItemsEnabled: Boolean): List<Scheme> {
        val count = if (isChallengerNumItemsEnabled) CHALLENGER_NUMBER_OF_ITEMS else CONTROL_NUMBER_OF_ITEMS
        return schemes.map { it.copy(items = it.items.take(count)) }
    }
}
