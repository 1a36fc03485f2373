/*
 * Supplies default builders for the header and query maps that address requests share.
 * Implementers inherit these rather than assembling keys themselves.
 */
package com.valvirex.velmedex.data.home.profile.account.address

private const val QUERY_EXTERNAL_CUSTOMER_ID_KEY = "external_customer_id"
private const val QUERY_COUNTRY_CODE_KEY = "country_code"

private const val HEADER_APP_NAME_KEY = "X-App-Name"
private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"

interface ShippingAddressDataSourceHelper {
    /**
     * Every request built from this map carries the same fixed app name.
     */
    fun buildHeaders(): Map<String, String> = mapOf(
        HEADER_APP_NAME_KEY to HEADER_APP_NAME_VALUE
    )

    /**
     * For example, a customer id with a null country gives a map with only external_customer_id,
     * and adding a country gives two entries.
     */
    fun buildQueryParams(customerId: String, country: String? = null): Map<String, String> {
        val queryParams = mutableMapOf(QUERY_EXTERNAL_CUSTOMER_ID_KEY to customerId)
        // The country filter is only sent when a country is given
        country?.let { queryParams[QUERY_COUNTRY_CODE_KEY] = country }
        return queryParams
    }
}
