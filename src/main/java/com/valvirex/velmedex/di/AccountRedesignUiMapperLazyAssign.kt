/*
 * Supplies an AccountRedesignUiMapper through property delegation, reusing whatever the referenced
 * backing field already holds. When that field is null, getValue builds fresh LoyaltyInfoUiMapper,
 * AccountRedesignBonusCashUiMapper (with a new BonusCashHelper) and MyOrdersStatusUiMapper
 * instances around the given context. The spannable string provider and wallet segmentation helper
 * come from FrameworkInjection. The result is written back through the reference before being
 * returned, so later reads skip construction and keep the first context.
 */
package com.valvirex.velmedex.di

import android.content.Context

import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.mapper.AccountRedesignBonusCashUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.BonusCashHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyInfoUiMapper

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class AccountRedesignUiMapperLazyAssign<T, V : Any> (private val backingField: KMutableProperty0<Any?>,
                                                       private val requiredContext: Context
) : ReadOnlyProperty<T, V> {
    /**
     * The cast to V is unchecked, so a mismatched V surfaces only at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V =
        (backingField.get() ?: AccountRedesignUiMapper(
            loyaltyInfoUiMapper = LoyaltyInfoUiMapper(FrameworkInjection.walletSegmentationHelper, requiredContext),
            bonusCashUiMapper = AccountRedesignBonusCashUiMapper(BonusCashHelper(), FrameworkInjection.spannableStringProvider, requiredContext),
            spannableStringProvider = FrameworkInjection.spannableStringProvider,
            myOrdersStatusUiMapper = MyOrdersStatusUiMapper(requiredContext),
            context = requiredContext
        ).also { backingField.set(value = it) }) as V
}
