package com.valvirex.wallet.barclays.app.gateway.services

import android.content.Context
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState

/**
 * A Barclays Gateway Service to Get the Card Peek Information
 */
interface BarclaysCardPeekService {
    /**
     *  Initialize the Service
     */
    fun init(context: Context)

    /**
     * Get the card information
     *
     * @param sessionId Session Id
     * @param gapToken This is the gap jwt token
     */
    suspend fun getCardPeekInformation(
        sessionId: String,
        gapToken: String
    ): List<BarclaysCardState>
}
