/*
 * Turns a StoreQueryParameters kind into key-value query parameters.
 */
package com.valvirex.velmedex.presentation.store.profile

  interface StoreQueryParametersLocator {
    fun getQueryParameters(storeQueryParameters: StoreQueryParameters): Map<String, String>
}
