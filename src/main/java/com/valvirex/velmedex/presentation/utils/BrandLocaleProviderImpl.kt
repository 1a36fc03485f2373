/*
 * Supplies the locale header value as the string form of LocaleHelper's current locale.
 */
package com.valvirex.velmedex.presentation.utils

import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.data.utils.BrandLocaleProvider

class BrandLocaleProviderImpl() : BrandLocaleProvider {
    override fun getXLocaleHeader(): String = LocaleHelper.getLocale().toString()
}
