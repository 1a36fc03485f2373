/*
 * Supplies a SharedCartDataUiMapper through property delegation, reusing whatever the referenced
 * backing field already holds. On a null field, getValue builds the mapper from use cases in
 * UseCasesInjection, the given bag mapper and the sign-in and join-now callbacks. It stores the
 * mapper through the reference and returns it, so later reads keep the first callbacks. The bag
 * mapper must also be a MyBagUiMapperStrategy, and the single-brand validator a
 * SingleBrandBagValidatorUseCase; otherwise the casts throw ClassCastException on first read.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagUiMapperStrategy
import com.valvirex.velmedex.presentation.shared.SharedCartDataUiMapper

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class SharedCartDataUiMapperLazyAssign<T, V : Any> (private val backingField: KMutableProperty0<Any?>,
                                                       private val myBagUiMapper: MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData>,
                                                       private val onSignIn: () -> Unit,
                                                       private val onJoinNow: () -> Unit
) : ReadOnlyProperty<T, V> {
    /**
     * The outer cast to V is unchecked, so a mismatched V fails only at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V =
        (backingField.get() ?: SharedCartDataUiMapper(
            mitaRoUseCase = UseCasesInjection.mitaRoUseCase,
            signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
            shippingHeaderUseCase = UseCasesInjection.shippingHeaderUseCase,
            singleBrandBagValidatorUseCase = UseCasesInjection.cartItemSingleBrandBagValidatorUseCase as SingleBrandBagValidatorUseCase<CartItem>,
            amsKeyValueLocalContentUseCase = UseCasesInjection.amsKeyValueLocalContentUseCase,
            getCardMemberExclusiveItemsUseCase = UseCasesInjection.getCardMemberExclusiveItemsUseCase,
            myBagUiMapper = myBagUiMapper as MyBagUiMapperStrategy<CartDataComposedWithNewData>,
            onSignIn = onSignIn,
            onJoinNow = onJoinNow
        ).also { backingField.set(value = it) }) as V
}
