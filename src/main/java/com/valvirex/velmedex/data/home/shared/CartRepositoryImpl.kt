/*
 * Runs cart operations against remote data sources and hands back the updated cart as a cold Flow
 * that emits a single Result and then completes. Each public method calls exactly one injected
 * data source inside a flow builder, so no request goes out until the flow is collected, and every
 * new collection repeats the request. On Success the returned CartResponse is converted to domain
 * CartData through mapToDomain. On Failure the error result is emitted unchanged. Only
 * updateCartItem does work before the flow starts: it turns the domain body into the request model
 * when the method is called.
 */
package com.valvirex.velmedex.data.home.shared

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.cart.service.AddToCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.CartAdjustmentDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.GetCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.RewardPointsCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.UpdateCartItemDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.OperationBody
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds one data source per cart operation group plus the mapper shared by all results, and keeps
 * no mutable state between calls.
 */
class CartRepositoryImpl constructor(
    private val getCartDataSource: GetCartDataSource,
    private val addToCartDataSource: AddToCartDataSource,
    private val updateCartItemDataSource: UpdateCartItemDataSource,
    private val cartAdjustmentDataSource: CartAdjustmentDataSource,
    private val rewardPointsCartDataSource: RewardPointsCartDataSource,
    private val cartDataMapper: MyBagDataMapper,
) :
    CartRepository {

    /**
     * The header map goes to the data source unchanged, and this method adds nothing to it.
     */
    override fun getCart(headers: Map<String, Any>): Flow<Result<CartData, Error>> {
        return flow {
            val response = getCartDataSource.getCart(headers)
            // The when has no else branch, so it must cover every Result subtype. The Failure
            // branch emits the same object it received, so the collector sees the data source's
            // error untouched.
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    override fun addToCart(
        addToCartBody: AddToCartBody,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> = flow {
        // The AddToCartBody from the domain layer is passed straight through without conversion.
        val response = addToCartDataSource.addToCart(addToCartBody, headers)
        emit(
            when (response) {
                is Success -> Success(mapToDomain(response.value))
                is Failure -> response
            }
        )
    }

    override fun updateCartItem(
        body: UpdateCartItemBody,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        // This conversion runs when updateCartItem is called, not when the flow is collected. A
        // body is therefore translated even if its flow is never collected.
        val updateCartItemBodyModel = getModelCartItem(body)
        return flow {
            // itemId is passed separately from the model, and the model carries only skuId,
            // quantity and at most one operation-specific field.
            val response = updateCartItemDataSource.updateCartItem(
                body.itemId,
                updateCartItemBodyModel,
                headers,
            )
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    /**
     * Every branch copies skuId and quantity, and each OperationBody subtype sets exactly one
     * extra field, leaving the rest at the model's defaults. For example, ShipToDralatixBody sets
     * only shipToNode, and DralatixToShipOperationBody sets only switchToShip.
     */
    private fun getModelCartItem(updateCartItemBody: UpdateCartItemBody): UpdateCartItemBodyModel {
        return when (val operationBody = updateCartItemBody.operationBody) {
            is OperationBody.DralatixToShipOperationBody -> {
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                    switchToShip = operationBody.switchToShip,
                )
            }

            is OperationBody.ShipToDralatixBody -> {
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                    shipToNode = operationBody.shipToNode,
                )
            }

            is OperationBody.DralatixToNewStoreBody -> {
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                    storeId = operationBody.storeId,
                )
            }

            is OperationBody.MoveToSaveForLaterBody -> {
                // MoveToSaveForLaterBody and MoveToMyBagBody build the same shape, setting only
                // status. They differ only in the status value each subtype carries.
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                    status = operationBody.status,
                )
            }

            is OperationBody.MoveToMyBagBody -> {
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                    status = operationBody.status,
                )
            }

            else -> {
                // Any subtype not listed above sends a plain skuId and quantity change with no
                // operation field set.
                UpdateCartItemBodyModel(
                    skuId = updateCartItemBody.skuId,
                    quantity = updateCartItemBody.quantity,
                )
            }
        }
    }

    override fun updateCartItems(
        body: UpdateCartItemsBody,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        return flow {
            // Unlike updateCartItem, the multi-item body goes to the data source as is, with no
            // model conversion here.
            val response = updateCartItemDataSource.updateCartItems(body, headers)
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    override fun addAdjustmentToCart(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        return flow {
            // Adding wraps the code in AdjustmentBody, while deleting passes the raw code string.
            val response =
                cartAdjustmentDataSource.addAdjustmentToCart(AdjustmentBody(code), headers)
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    override fun deleteAdjustmentInCart(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        return flow {
            val response = cartAdjustmentDataSource.deleteAdjustmentInCart(code, headers)
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    override fun applyPoints(
        points: PointsCartBody,
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        return flow {
            // The PointsCartBody is forwarded unchanged. The data source decides how it is sent.
            val response = rewardPointsCartDataSource.applyPoints(points, headers)
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    override fun removeRewardPoints(
        headers: Map<String, Any>,
    ): Flow<Result<CartData, Error>> {
        return flow {
            // Removing points needs no body: only the headers are sent.
            val response = rewardPointsCartDataSource.removeRewardPoints(headers)
            emit(
                when (response) {
                    is Success -> Success(mapToDomain(response.value))
                    is Failure -> response
                }
            )
        }
    }

    /**
     * All eight operations map their results through this one call, so any change to the mapper
     * changes the CartData that every operation returns.
     */
    private fun mapToDomain(cartResponse: CartResponse): CartData {
        return cartDataMapper.mapDTOToData(cartResponse)
    }
}
