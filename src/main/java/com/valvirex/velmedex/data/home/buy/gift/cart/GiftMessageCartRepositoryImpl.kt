/*
 * Wraps the cart gift-message data source as a domain repository. Each collection of the returned
 * flow makes one data source call and emits one result. A successful cart response is mapped to
 * domain cart data.
 */
package com.valvirex.velmedex.data.home.buy.gift.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageCartRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiftMessageCartRepositoryImpl(
    private val giftMessageDataSource: GiftMessageCartDataSource,
    private val myBagDataMapper: MyBagDataMapper
) : GiftMessageCartRepository {
    override fun updateGiftMessage(
        headers: Map<String, String>,
        body: GiftMessageBody
    ): Flow<Result<CartData, Error>> = flow {
        // The flow is cold, so this call runs again on every collection rather than when
        // updateGiftMessage is invoked. Because it is not a suspend call, it blocks the collecting
        // coroutine until it returns.
        when (val result = giftMessageDataSource.updateGiftMessage(headers, body)) {
            is Success<CartResponse> -> {
                emit(
                    Success(
                        value = myBagDataMapper.mapDTOToData(
                            result.value
                        )
                    )
                )
            }
            is Failure<Error> -> {
                // Failures are emitted unchanged; only the success value is mapped.
                emit(result)
            }
        }
    }
}
