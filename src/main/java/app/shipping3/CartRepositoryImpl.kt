/*
 * Wraps each cart operation as a cold flow: the call goes to one injected remote API, and on
 * success the CartResponse is turned into CartData by the shared mapper, while a Failure is
 * emitted as the same object. Nothing runs until the flow is collected, each collection repeats
 * the request, and a collection that completes emits a single result. Only updateCartItem reshapes
 * its input first, picking one optional request field from the operation type. No state is held
 * beyond the injected collaborators, so calls may come in any order.
 */
package app.shipping3

import app.cart.AddToCartApi
import app.cart.AdjustmentCartApi
import app.cart.GetCartApi
import app.cart.PointsCartApi
import app.cart.UpdateCartItemsApi
import app.checkout.mapping.CartResponseMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.OperationBody
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Six collaborators serve eight operations: the update API handles both the single and batch
 * updates, the adjustment API handles adding and deleting codes, and the points API handles
 * applying and removing reward points.
 */
class CartRepositoryImpl(
    private val getCartDataSource: GetCartApi,
    private val addToCartDataSource: AddToCartApi,
    private val updateCartItemDataSource: UpdateCartItemsApi,
    private val cartAdjustmentDataSource: AdjustmentCartApi,
    private val rewardPointsCartDataSource: PointsCartApi,
    private val cartDataMapper: CartResponseMapper,
) : CartRepository {

    /**
     * The headers map goes to the API unchanged, here and in every other method.
     */
    override fun getCart(headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (val result = getCartDataSource.getCart(headers)) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    override fun addToCart(addToCartBody: AddToCartBody, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (val result = addToCartDataSource.addToCart(addToCartBody, headers)) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    /**
     * The request model is built as soon as this method is called, not when the flow is collected.
     * Each branch fills only the one field its operation carries. For example, a
     * MoveToSaveForLaterBody yields a model with skuId, quantity and status set. An operation type
     * that matches no branch sends only skuId and quantity. The itemId is never put into the model
     * and is passed to the API as a separate argument.
     */
    override fun updateCartItem(body: UpdateCartItemBody, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> {
        // Only the field belonging to the operation is passed; the rest keep the model's defaults
        val presentationData = when (body.operationBody) {
            is OperationBody.DralatixToShipOperationBody -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
                switchToShip = (body.operationBody as OperationBody.DralatixToShipOperationBody).switchToShip,
            )
            is OperationBody.ShipToDralatixBody -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
                shipToNode = (body.operationBody as OperationBody.ShipToDralatixBody).shipToNode,
            )
            is OperationBody.DralatixToNewStoreBody -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
                storeId = (body.operationBody as OperationBody.DralatixToNewStoreBody).storeId,
            )
            is OperationBody.MoveToSaveForLaterBody -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
                status = (body.operationBody as OperationBody.MoveToSaveForLaterBody).status,
            )
            is OperationBody.MoveToMyBagBody -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
                status = (body.operationBody as OperationBody.MoveToMyBagBody).status,
            )
            else -> UpdateCartItemBodyModel(
                skuId = body.skuId,
                quantity = body.quantity,
            )
        }
        // The flow captures the model built above, so every collection sends that same model.
        return flow {
            emit(
                when (val result = updateCartItemDataSource.updateCartItem(body.itemId, presentationData, headers)) {
                    is Success -> Success(mapCart(result.value))
                    is Failure -> result
                },
            )
        }
    }

    /**
     * The batch body goes to the API as it is, with no per-operation conversion like the one in
     * updateCartItem.
     */
    override fun updateCartItems(body: UpdateCartItemsBody, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (val result = updateCartItemDataSource.updateCartItems(body, headers)) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    /**
     * The code string is wrapped in an AdjustmentBody, while deleteAdjustmentInCart below passes
     * the raw string to its API.
     */
    override fun addAdjustmentToCart(code: String, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (
                val result = cartAdjustmentDataSource.applyAdjustmentInCart(
                    AdjustmentBody(code),
                    headers,
                )
            ) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    /**
     * The points body is forwarded unchanged, and the returned cart is expected to show the points
     * applied.
     */
    override fun applyPoints(points: PointsCartBody, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (val result = rewardPointsCartDataSource.applyPoints(points, headers)) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    /**
     * Removal takes no body, only headers, and reaches the same points API as applyPoints.
     */
    override fun removeRewardPoints(headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (val result = rewardPointsCartDataSource.removeRewardPoints(headers)) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    override fun deleteAdjustmentInCart(code: String, headers: Map<String, Any>): Flow<Result2<CartData, AuthError>> = flow {
        emit(
            when (
                val result = cartAdjustmentDataSource.deleteAdjustmentInCart(
                    code,
                    headers,
                )
            ) {
                is Success -> Success(mapCart(result.value))
                is Failure -> result
            },
        )
    }

    /**
     * Every success path in this class goes through this one call, so changing it changes the
     * CartData that all eight operations emit.
     */
    private fun mapCart(it: CartResponse) = cartDataMapper.toCartData(it)
}
