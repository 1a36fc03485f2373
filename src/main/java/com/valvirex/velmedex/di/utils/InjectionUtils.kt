/*
 * Supplies property delegates: lazyAssign caches a factory result in a nullable backing property,
 * while lazyAssignFactory runs its factory again on every read.
 */
package com.valvirex.velmedex.di.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

inline fun <reified T> lazyAssign(backingField: KMutableProperty0<T?>, noinline factory: () -> T) = object : ReadOnlyProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = (
        backingField.get() ?: run {
            factory().also {
                backingField.set(it)
            }
        }
        )
}

fun <T> lazyAssignFactory(factory: () -> T) = object : ReadOnlyProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = (
        factory()
        )
}
