/*
 * Supplies an MelteNexUiMapper through property delegation, reusing whatever the
 * referenced backing field already holds. When that field is null, getValue builds a new mapper
 * from the given context and web-view click callback, plus shared helpers, mappers and the ups use
 * case taken from FrameworkInjection, MappersInjection and UseCasesInjection. It stores the mapper
 * back through the reference before returning it. Later reads return the stored instance, so the
 * context and callback of the first construction stay bound.
 */
package com.valvirex.velmedex.di

import android.content.Context

import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class MelteNexUiMapperLazyAssign<T, V : Any> (private val backingField: KMutableProperty0<Any?>,
                                                       private val requiredContext: Context,
                                                       private val onWebViewClickCallback: (String) -> Unit
) : ReadOnlyProperty<T, V> {
    /**
     * The cast to V is unchecked, so a V that does not match the built mapper fails where the
     * caller uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V =
        (backingField.get() ?: MelteNexUiMapper(
            context = requiredContext,
            checkoutFeatureFlagsHelper = FrameworkInjection.checkoutFeatureFlagsHelper,
            sharedFeatureFlagsHelper = FrameworkInjection.sharedFeatureFlagsHelper,
            spannableStringProvider = FrameworkInjection.spannableStringProvider,
            uiMapperUtils = FrameworkInjection.uiMapperUtils,
            onWebViewClickCallback = onWebViewClickCallback,
            pointsConversionMapper = MappersInjection.pointsConversionMapper,
            promoRewardsUiMapper = MappersInjection.promoRewardsUiMapper,
            thumbnailProductsMapper = MappersInjection.thumbnailProductsMapper,
            thumbnailUtils = FrameworkInjection.thumbnailUtils,
            estShipDateMapper = MappersInjection.estShipDateMapper,
            upsMessageUiMapper = MappersInjection.upsMessageUiMapper,
            upsUseCase = UseCasesInjection.upsUseCase,
            checkoutOrderSummaryUiMapperStrategy = MappersInjection.checkoutOrderSummaryUiMapper
        ).also { backingField.set(value = it) }) as V
}
