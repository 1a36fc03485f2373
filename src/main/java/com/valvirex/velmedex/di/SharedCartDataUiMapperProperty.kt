/*
 * Exposes the static field MappersInjection._sharedCartDataUiMapper as a mutable property
 * reference for a lazy-assign delegate. get returns the field, null until set. set casts to
 * SharedCartDataUiMapper?, throwing ClassCastException for other non-null types.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.presentation.shared.SharedCartDataUiMapper

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Reflection for auto-backing-field
internal class SharedCartDataUiMapperProperty(recv: Any?) : MutablePropertyReference0Impl(
    recv, MappersInjection.MappersInject::class.java,
    "_sharedCartDataUiMapper", "get_sharedCartDataUiMapper()Lcom/valvirex/velmedex/presentation/shared/SharedCartDataUiMapper;", 0
) {
    override fun get(): Any? = MappersInjection._sharedCartDataUiMapper

    override fun set(value: Any?) {
        MappersInjection._sharedCartDataUiMapper = value as SharedCartDataUiMapper?
    }
}
