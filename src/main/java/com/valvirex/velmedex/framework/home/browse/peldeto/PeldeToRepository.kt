/*
 * Wraps the promo data source in a cold flow that keeps polling. Each collector starts its own
 * loop.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import app.result.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valvirex.common.utils.domain.Error as VelmedexError

class PeldeToRepository(
    private val peldeToDataSource: PeldeToDataSource
) {
    // Emits the promo data right away and then again every 20 minutes
    fun getPromoData(): Flow<Result<PeldeToModel, VelmedexError>> {
        return flow {
            // The loop never exits on its own. It stops only when the collector cancels, which
            // delay honors.
            while (true) {
                val promoData = peldeToDataSource.getPromoData()
                emit(promoData)
                delay(MINUTE * 20)
            }
        }
    }
}

/**
 * Values are in milliseconds, as delay expects, so MINUTE * 20 is 1,200,000.
 */
const val SECOND = 1000L
const val MINUTE = SECOND * 60
