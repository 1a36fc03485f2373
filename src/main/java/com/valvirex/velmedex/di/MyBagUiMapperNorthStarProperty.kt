/*
 * Exposes the static field MappersInjection._myBagUiMapperNorthStar as a mutable property
 * reference for a lazy-assign delegate. get returns the field, null until set. set casts to
 * MyBagUiMapperNorthStar?, so a non-null value of another type throws ClassCastException.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Reflection for auto-backing-field
internal class MyBagUiMapperNorthStarProperty(recv: Any?) : MutablePropertyReference0Impl(
    recv, MappersInjection.MappersInject::class.java,
    "_myBagUiMapperNorthStar", "get_myBagUiMapperNorthStar()Lcom/valvirex/velmedex/presentation/home/buy/bagstrategy/northstar/MyBagUiMapperNorthStar;", 0
) {
    override fun get(): Any? = MappersInjection._myBagUiMapperNorthStar

    override fun set(value: Any?) {
        MappersInjection._myBagUiMapperNorthStar = value as MyBagUiMapperNorthStar?
    }
}
