/*
 * Builds cart-change requests and sends them to CartRepository with request headers: moving items
 * between the bag and saved-for-later, changing quantity, removing items, switching items between
 * pickup and shipping, and applying or removing reward points. Each public method builds a body,
 * makes one repository call with the map from getHeaders, and wraps the returned flow the same
 * way. In that wrapper, exceptions become a Failure carrying Error.Unknown with code -1, upstream
 * work runs on the injected dispatcher, and conflate lets a slow collector see only the latest
 * result. A points conversion list can be stored through a setter.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.OperationBody
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

private const val NO_ITEMS = 0

/**
 * The dispatcher defaults to Dispatchers.IO and is applied with flowOn to every repository flow,
 * so callers may collect on any context.
 */
class ModifyCartItemUseCase(
    private val cartRepository: CartRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Starts as a default-constructed ConversionListItems and is replaced only by
     * setPointsConversionList.
     */
    private var pointsConversionList: ConversionListItems = ConversionListItems()
    /**
     * Each value is the fulfillment status string placed in operation bodies: MyBag is used by
     * moveToMyBag, and SavedForLater and OutOfStockToSaved are used by the two single-item
     * save-for-later paths.
     */
    sealed class Status(val value: String) {
        object MyBag : Status("active")

        object SavedForLater : Status("saved")
        object OutOfStockToSaved : Status("outOfStockToSaved")
    }
    /**
     * Returns null when the flag is off, so getHeaders leaves the x-api-mode header out entirely
     * instead of sending an empty value.
     */
    private fun getMicroserviceHeader(): String? {
        return if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
            "microservice"
        } else {
            null
        }
    }
    /**
     * The flag is read on every call, so a toggle affects the next request. For example, with
     * isAssociate true and the flag off the map is {x-associate=true}; with the flag on it is
     * {x-associate=true, x-api-mode=microservice}.
     */
    private fun getHeaders(isAssociate: Boolean): Map<String, Any> {
        val headers = mapOf<String, Any>(
            "x-associate" to isAssociate
        )
        // The elvis return sends only the associate header when no microservice mode applies.
        val microserviceHeader = getMicroserviceHeader() ?: return headers

        return headers.plus("x-api-mode" to microserviceHeader)
    }
    //region moveToSaveForLater
    fun moveToSaveForLater(
        itemId: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            operationBody = OperationBody.MoveToSaveForLaterBody(
                status = Status.SavedForLater.value
            )
        )

        // catch sits before flowOn, so it catches exceptions thrown upstream on the dispatcher. A
        // null exception message becomes the text "null" through toString.
        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }
    //endregion

    //region moveToSaveForLaterFromOutOfStock
    fun moveToSaveForLaterFromOutOfStock(
        itemId: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // Same request as moveToSaveForLater except for the status value "outOfStockToSaved".
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            operationBody = OperationBody.MoveToSaveForLaterBody(
                status = Status.OutOfStockToSaved.value
            )
        )

        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }
    //endregion

    fun moveToMyBag(
        itemId: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // Uses MoveToMyBagBody rather than MoveToSaveForLaterBody, carrying the "active" status.
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            operationBody = OperationBody.MoveToMyBagBody(
                status = Status.MyBag.value
            )
        )

        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    fun updateQuantity(
        itemId: String,
        skuId: String,
        quantity: Int,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // Only quantity and skuId change here, with no operation body. The quantity is passed
        // through without any range check in this method.
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            skuId = skuId,
            quantity = quantity
        )

        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    fun delete(
        itemId: String,
        skuId: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // A removal is a quantity update to 0 on the same repository call, so updateQuantity with
        // quantity 0 builds an identical body.
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            skuId = skuId,
            quantity = 0
        )

        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    fun switchToShip(
        itemId: String,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // The true flag in DralatixToShipOperationBody is the only input besides the item id; the
        // bulk form in moveDralatixItemsToShipping uses the same body.
        val updateCartItemBody = UpdateCartItemBody(
            itemId = itemId,
            operationBody = OperationBody.DralatixToShipOperationBody(true)
        )

        return cartRepository.updateCartItem(updateCartItemBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    //region moveItemsToSaveForLaterFromOutOfStock
    fun moveItemsToSaveForLaterFromOutOfStock(
        itemIds: List<String>,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // All ids go in one request through updateCartItems. An empty list is forwarded unchanged.
        val updateCartItemsBody = UpdateCartItemsBody(
            itemIds = itemIds,
            operation = OperationBody.MoveToSaveForLaterBody(status = Status.OutOfStockToSaved.value)
        )

        return cartRepository.updateCartItems(updateCartItemsBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }
    //endregion

    fun changeToDralatixItems(
        itemIds: List<String>,
        operation: OperationBody,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        // The caller chooses the operation, so any OperationBody variant can be sent here despite
        // the method name.
        val updateCartItemsBody = UpdateCartItemsBody(
            itemIds = itemIds,
            operation = operation
        )

        return cartRepository.updateCartItems(updateCartItemsBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    fun moveDralatixItemsToShipping(
        itemIds: List<String>,
        isAssociate: Boolean
    ): Flow<Result<CartData, Error>> {
        val updateCartItemsBody = UpdateCartItemsBody(
            itemIds = itemIds,
            operation = OperationBody.DralatixToShipOperationBody(true)
        )

        return cartRepository.updateCartItems(updateCartItemsBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    //region Rewards
    fun applyPoints(pointsCartBody: PointsCartBody, isAssociate: Boolean): Flow<Result<CartData, Error>> {
        // The points body is forwarded untouched; validation of its contents is left to the
        // repository.
        return cartRepository.applyPoints(pointsCartBody, getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }

    fun removeRewardPoints(isAssociate: Boolean): Flow<Result<CartData, Error>> {
        // Sends no body, only headers, because the repository call takes nothing else.
        return cartRepository.removeRewardPoints(getHeaders(isAssociate))
            .catch { error -> emit(Failure(Error.Unknown(error.message.toString(), -1, error))) }
            .flowOn(dispatcher)
            .conflate()
    }
    //endregion

    fun setPointsConversionList(pointsConversionList : ConversionListItems) {
        // Stores the given instance, replacing the previous list.
        this.pointsConversionList=pointsConversionList
    }

}
