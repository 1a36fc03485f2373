/*
 * Builds the full header map for composite checkout requests from fixed values, the current brand,
 * locale data from LocaleHelper and customer identifiers from the account use case. Each call to
 * getHeaders fills a fresh mutable map, so no state is shared between requests. The synthetic
 * header is added only when a SyntheticOrderPreferences instance was supplied and it reports
 * synthetic orders enabled.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.headers

import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.preferences.SyntheticOrderPreferences
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val HEADER_BRAND = "brand"
private const val HEADER_CHANNEL = "channel"
private const val HEADER_CHANNEL_VALUE = "WEB"
private const val HEADER_MARKET = "market"
private const val HEADER_LOCALE = "locale"
private const val HEADER_CLIENT_ID = "client-id"
private const val HEADER_CLIENT_ID_VALUE = "mobile"
private const val HEADER_EXTERNAL_CUSTOMER_ID = "external-customer-id"
private const val HEADER_UNKNOWN_SHOPPER_ID = "unknown-shopper-id"
private const val HEADER_SELLING_CHANNEL = "selling-channel"
private const val HEADER_SELLING_CHANNEL_VALUE = "MOBILE_APP"
private const val HEADER_SYNTHETIC_ORDER = "synthetic"

class CompositeCheckoutHeaderProviderImpl(
    private val accountUseCase: AccountUseCase,
    private val brandManager: BrandManager,
    private val syntheticOrderPreferences: SyntheticOrderPreferences? = null
) : HeaderProvider {

    override suspend fun getHeaders() = mutableMapOf<String, String>().apply {
        this[HEADER_BRAND] = brandManager.currentBrand.brandCode
        this[HEADER_CHANNEL] = HEADER_CHANNEL_VALUE
        this[HEADER_MARKET] = LocaleHelper.getLocaleCountry()
        this[HEADER_LOCALE] = LocaleHelper.getCompositeLocale()
        this[HEADER_CLIENT_ID] = HEADER_CLIENT_ID_VALUE
        // Both customer headers are always written, whatever the sign-in state; the use case
        // decides their values.
        this[HEADER_EXTERNAL_CUSTOMER_ID] = accountUseCase.getAuthCustomerIdOrEmpty()
        this[HEADER_UNKNOWN_SHOPPER_ID] = accountUseCase.getCustomerIdOrUnknownShopperId()
        this[HEADER_SELLING_CHANNEL] = HEADER_SELLING_CHANNEL_VALUE
        syntheticOrderPreferences?.let {
            if (it.isSyntheticOrderEnabled()) {
                this[HEADER_SYNTHETIC_ORDER] = "true"
            }
        }
    }
}
