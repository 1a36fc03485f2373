/*
 * Exposes the static field MappersInjection._melteNexUiMapper as a mutable property
 * reference so a lazy-assign delegate can read and fill it. get returns the field as it stands,
 * which is null until the first assignment. set casts to MelteNexUiMapper?, so a non-null
 * value of another type throws ClassCastException.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Reflection for auto-backing-field
internal class MelteNexUiMapperProperty(recv: Any?) : MutablePropertyReference0Impl(
    recv, MappersInjection.MappersInject::class.java,
    "_melteNexUiMapper", "get_melteNexUiMapper()Lcom/valvirex/velmedex/presentation/home/buy/acceleratedcheckout/review/mapper/MelteNexUiMapper;", 0
) {
    override fun get(): Any? = MappersInjection._melteNexUiMapper

    override fun set(value: Any?) {
        MappersInjection._melteNexUiMapper = value as MelteNexUiMapper?
    }
}
