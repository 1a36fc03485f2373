/*
 * Declares the cart operations used by the domain layer. These cover reading the cart, adding and
 * updating items, applying and removing adjustment codes, and applying or removing reward points.
 */
package com.valvirex.velmedex.domain.home.buy.cart

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemBody
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import kotlinx.coroutines.flow.Flow
import com.valvirex.common.utils.domain.Error
import app.result.Result2

/**
 * Each call emits the resulting cart or an Error; callers supply the request headers on every
 * call.
 */
interface CartRepository {

    fun getCart(headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    fun addToCart(
        addToCartBody: AddToCartBody,
        headers: Map<String, Any>
    ): Flow<Result2<CartData, Error>>

    fun updateCartItem(body: UpdateCartItemBody, headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    /**
     * The code names the adjustment, and deleteAdjustmentInCart takes the same kind of code to
     * remove it.
     */
    fun addAdjustmentToCart(code: String, headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    fun deleteAdjustmentInCart(code: String, headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    /**
     * Takes an UpdateCartItemsBody, where updateCartItem takes an UpdateCartItemBody.
     */
    fun updateCartItems(body: UpdateCartItemsBody, headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    fun applyPoints(points: PointsCartBody, headers: Map<String, Any>): Flow<Result2<CartData, Error>>
    /**
     * Takes only headers, unlike applyPoints, which carries a PointsCartBody.
     */
    fun removeRewardPoints(headers: Map<String, Any>): Flow<Result2<CartData, Error>>
}
