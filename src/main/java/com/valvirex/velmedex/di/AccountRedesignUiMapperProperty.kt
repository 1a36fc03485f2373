/*
 * Exposes the static field MappersInjection._accountRedesignUiMapper as a mutable property
 * reference for a lazy-assign delegate. get returns the field, which is null until first set. set
 * casts to AccountRedesignUiMapper?, so a non-null value of another type throws
 * ClassCastException.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Reflection for auto-backing-field
internal class AccountRedesignUiMapperProperty(recv: Any?) : MutablePropertyReference0Impl(
    recv, MappersInjection.MappersInject::class.java,
    "_accountRedesignUiMapper", "get_accountRedesignUiMapper()Lcom/valvirex/velmedex/presentation/home/profile/account/newAccountDesign/AccountRedesignUiMapper;", 0
) {
    override fun get(): Any? = MappersInjection._accountRedesignUiMapper

    override fun set(value: Any?) {
        MappersInjection._accountRedesignUiMapper = value as AccountRedesignUiMapper?
    }
}
