/*
 * Supplies a MyBagUiMapperNorthStar through property delegation, reusing whatever the referenced
 * backing field already holds. On a null field, getValue builds the mapper from BaseInjection's
 * context, shared mappers and helpers, and the given savings calculator callback. It then stores
 * the mapper through the reference and returns it. The find-similar and bag price flags are read
 * from bagFeatureFlagsHelper once, at construction, so the cached mapper keeps those values until
 * the field is cleared. The order summary mapper is cast to MyBagOrderSummaryUiMapperStrategy,
 * which throws ClassCastException on first read if it is not one.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagOrderSummaryUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class MyBagUiMapperNorthStarLazyAssign<T, V : Any> (private val backingField: KMutableProperty0<Any?>,
                                                       private val savingsCalculatorCallback: (String) -> Unit
) : ReadOnlyProperty<T, V> {
    /**
     * The final cast to V is unchecked and cannot fail here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V =
        (backingField.get() ?: MyBagUiMapperNorthStar(
            context = BaseInjection.context,
            shippingBannerMapper = MappersInjection.shippingBannerTextMapper,
            productTypeMapperHelper = MappersInjection.productTypeMapperHelper,
            myBagNorthStarProductCardUIMapper = MappersInjection.myBagNorthStarProductCardUIMapper,
            promoRewardsUiMapper = MappersInjection.promoRewardsUiMapper,
            pointsConversionMapper = MappersInjection.pointsConversionMapper,
            cartItemMapper = MappersInjection.cartItemMapper,
            isOOSFindSimilarEnabled = FrameworkInjection.bagFeatureFlagsHelper.isOOSFindSimilarBagEnabled,
            isBagCornPriceEnabled = FrameworkInjection.bagFeatureFlagsHelper.isBagPriceCornEnabled,
            spannableStringProvider = FrameworkInjection.spannableStringProvider,
            uiMapperUtils = FrameworkInjection.uiMapperUtils,
            certonaFeatureFlagHelper = FrameworkInjection.certonaFeatureFlagHelper,
            myBagOrderSummaryUiMapperStrategy = MappersInjection.myBagOrderSummaryUiMapperWithSavingsBreakdown as MyBagOrderSummaryUiMapperStrategy,
            bagFeatureFlagsHelper = FrameworkInjection.bagFeatureFlagsHelper,
            savingsCalculatorCallback = savingsCalculatorCallback
        ).also { backingField.set(value = it) }) as V
}
