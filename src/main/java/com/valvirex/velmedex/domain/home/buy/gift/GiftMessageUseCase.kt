/*
 * Sets the gift message from plain text and emits only success or an error, never cart data.
 */
package com.valvirex.velmedex.domain.home.buy.gift

import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface GiftMessageUseCase {
    fun updateGiftMessage(message: String): Flow<Result<Unit, Error>>
}
