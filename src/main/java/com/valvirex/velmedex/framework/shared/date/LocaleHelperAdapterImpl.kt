/*
 * Implements the domain LocaleHelperAdapter by passing each call straight to the wrapped
 * LocaleHelper and returning its result unchanged.
 */
package com.valvirex.velmedex.framework.shared.date

import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.domain.shared.date.LocaleHelperAdapter

class LocaleHelperAdapterImpl(private val localHelper: LocaleHelper) : LocaleHelperAdapter {

    override val locale get() = localHelper.getLocale()

    override val localeCountry get() = localHelper.getLocaleCountry()

    override val isLocaleCountryCA get() = localHelper.isLocaleCountryCA()

}
